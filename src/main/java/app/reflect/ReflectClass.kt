/*
 * Declares a class descriptor that is also a declaration container, an annotated element and a
 * classifier, with a qualified name, an instance test and hashCode.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer

public interface ReflectClass<T : Any> : KDeclarationContainer, KAnnotatedElement, KClassifier {
    public val qualifiedName: String?
    public fun isInstance(value: Any?): Boolean
    public override fun hashCode(): Int
}
