/*
 * Declares a contract for something that can be invoked, either with positional arguments or with
 * map-keyed arguments, and that returns R. It also exposes its parameters, return type, type
 * parameters, visibility and modifier flags.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KVisibility

public interface Callable<out R> : KAnnotatedElement {
    public fun call(vararg args: Any?): R

    public fun callBy(args: Map<Any, Any?>): R

    public val parameters: List<Any>

    public val returnType: ReflectType

    public val typeParameters: List<Any>

    public val visibility: KVisibility?

    public val isAbstract: Boolean

    public val isFinal: Boolean

    public val isOpen: Boolean

    public val isSuspend: Boolean
}
