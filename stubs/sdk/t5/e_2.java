// Stand-in for a Firebase Installations internal (shrunk name): only the members the project calls; Firebase is not in this build.
package t5;

import android.content.Context;

/** The app an installation belongs to. */
public class e_2 {
    public final Context a;

    public e_2(Context context) {
        this.a = context;
    }

    /** Checks the app is still usable; a plain app always is. */
    public void a() {
    }
}
