package reflect;

import com.google.gson.internal.i_2;

import java.lang.reflect.AccessibleObject;

/**
 * Abstract class for reflective access needed to break the accessibility of fields and methods.
 */
public abstract class ReflectionAccessor {

    /**
     * The accessor chosen for the running Java version.
     */
    public static final ReflectionAccessor instance = i_2.a < 9 ? new LegacyJavaAccessor() : new ModernJavaAccessor();

    /**
     * Make a method, constructor, or field object accessible, regardless of its
     * access modifiers.
     */
    public abstract void makeAccessible(AccessibleObject acc);

}
