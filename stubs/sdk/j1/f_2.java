// Stand-in for an internal of androidx profileinstaller (shrunk name), a library not in this build: only the members the project calls.
package j1;

import android.content.Context;

/** Writes the app's startup profile; there is none in this build. */
public class f_2 implements Runnable {
    public f_2(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
