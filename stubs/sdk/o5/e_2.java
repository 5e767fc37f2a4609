// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package o5;

public class e_2 {
    /** Switches the SDK part on or off; nothing hangs off it here. */
    public void t(boolean a0) {
    }
}
