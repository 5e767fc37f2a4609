package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for Java 9 and newer: a member whose module does not open it stays as it is instead of
 * throwing.
 */
final class ModernJavaAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject acc) {
        acc.trySetAccessible();
    }
}
