package app.reflect

/**
 * isInstance tests a value against this class, and qualifiedName may be null.
 */
public interface ReflectClass<T : Any> : Container, ReflectElement, Classifier {
    public val qualifiedName: String?
    public fun isInstance(value: Any?): Boolean
    public override fun hashCode(): Int
}
