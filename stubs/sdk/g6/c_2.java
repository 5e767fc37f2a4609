// Stand-in for a Firebase Installations internal (shrunk name): only the members the project calls; Firebase is not in this build.
package g6;

/** Keeps the current installation entry. */
public class c_2 {
    private a_2 entry;

    public c_2(a_2 entry) {
        this.entry = entry;
    }

    public synchronized a_2 c() {
        return entry;
    }

    public synchronized void b(a_2 entry) {
        this.entry = entry;
    }
}
