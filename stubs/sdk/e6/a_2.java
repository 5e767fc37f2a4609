// Stand-in for a Firebase Installations internal (shrunk name): only the members the project calls; Firebase is not in this build.
package e6;

/** The manager's follow-up step after an id is known; it would register the id with the server. */
public class a_2 implements Runnable {
    public a_2(int kind, b_2 manager, boolean forceRefresh) {
    }

    @Override
    public void run() {
    }
}
