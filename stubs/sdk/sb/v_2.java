// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package sb;

public class v_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void b(v_2 a0) {
    }
}
