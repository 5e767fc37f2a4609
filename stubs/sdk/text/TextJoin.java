// Stand-in for the shrinker's outlined string join: only the member the project calls.
package text;

public final class TextJoin {
    public static String join(String prefix, long value) {
        return prefix + value;
    }
}
