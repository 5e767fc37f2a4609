package reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Abstract class for reflective access needed to break the accessibility of fields and methods.
 */
public abstract class ReflectionAccessor {

    /**
     * The accessor chosen for the running Java version.
     */
    public static final ReflectionAccessor instance = JavaVersion.getMajorJavaVersion() < 9 ? new LegacyJavaAccessor() : new ModernJavaAccessor();

    /**
     * Make a method, constructor, or field object accessible, regardless of its
     * access modifiers.
     */
    public abstract void makeAccessible(AccessibleObject acc);

}
