/*
 * Describes a type by its classifier, its type argument projections and whether it accepts null.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection

public interface ReflectType : KAnnotatedElement {
    public val isNullable: Boolean

    public val classifier: KClassifier

    public val arguments: List<KTypeProjection>
}
