// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package sb;

public class r_2$a {
    /** A posted step of the SDK; nothing to do without it. */
    public static void e(r_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void d(r_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(r_2 a0) {
    }
}
