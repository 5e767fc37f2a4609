// Stand-in for the Facebook SDK's crash shield under the name the integrity check uses; the one
// class is app.instrument.CrashGuard.
package app.crash;

public class CrashGuard extends app.instrument.CrashGuard {
    public static void report(Object o, Throwable t) {
        handleThrowable(o, t);
    }
}
