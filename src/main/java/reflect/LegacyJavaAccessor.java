package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for Java 8 and older, where setAccessible reaches every member.
 */
final class LegacyJavaAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject acc) {
        acc.setAccessible(true);
    }
}
