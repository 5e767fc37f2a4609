// Stand-in for the Facebook SDK's crash shield under its short name; the one class is
// app.instrument.CrashGuard.
package m3;

import app.instrument.CrashGuard;

public class a_2 extends CrashGuard {
    public static boolean b(Object o) {
        return isDisabled(o);
    }

    public static void a(Object o, Throwable t) {
        handleThrowable(o, t);
    }
}
