// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package lc;

public class a_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(a_2 a0) {
    }
}
