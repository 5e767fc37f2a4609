// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package fc;

public class e_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void d(e_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(e_2 a0) {
    }
}
