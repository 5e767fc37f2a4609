// Stand-in for a Firebase Installations internal (shrunk name): only the members the project calls; Firebase is not in this build.
package e6;

import java.util.UUID;
import java.util.concurrent.Executor;

/** The installations manager: its app, its entry store and its worker. */
public class b_2 {
    public static final Object m = new Object();
    public final t5.e_2 a;
    public final g6.c_2 c;
    public final Executor i;

    public b_2(t5.e_2 app, g6.c_2 store, Executor executor) {
        this.a = app;
        this.c = store;
        this.i = executor;
    }

    /** A new installation id. */
    public String d(g6.a_2 entry) {
        return UUID.randomUUID().toString();
    }

    /** Hands the entry to those waiting for it; nobody waits here. */
    public void g(g6.a_2 entry) {
    }
}
