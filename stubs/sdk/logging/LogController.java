// Stand-in for the tracker SDK's log controller: writes each line to the Android log at its level.
package logging;

import android.util.Log;

public final class LogController implements tracking.Logger {
    @Override
    public void log(Object source, String name, int level, String msg) {
        Log.println(level, name, source + ": " + msg);
    }
}
