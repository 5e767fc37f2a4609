// Stand-in for the Facebook SDK's crash shield: an object whose work threw is reported here and is
// disabled from then on, so its callers skip it.
package app.instrument;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class CrashGuard {
    private static final Set<Object> crashed = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isDisabled(Object o) {
        return crashed.contains(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        crashed.add(o);
    }
}
