// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package cc;

public class b_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(b_2 a0) {
    }
}
