package app.reflect

public interface ReflectType : ReflectElement {
    /**
     * arguments holds this type's type arguments, and classifier is never null.
     */
    public val isNullable: Boolean

    public val classifier: Classifier

    public val arguments: List<TypeArgument>
}
