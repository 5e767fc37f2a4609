// Stand-in for a Firebase Installations internal (shrunk name): only the members the project calls; Firebase is not in this build.
package g6;

/** A stored installation: its id and registration status. */
public class a_2 {
    public final String a;
    public final int c;

    public a_2(String id, int status) {
        this.a = id;
        this.c = status;
    }

    /** Builds a changed copy of an entry. */
    public static class a_3 {
        public String a;
        private int status;

        public a_3(a_2 entry) {
            this.a = entry.a;
            this.status = entry.c;
        }

        public void b(int status) {
            this.status = status;
        }

        public a_2 a() {
            return new a_2(a, status);
        }
    }
}
