/*
 * Combines Callable with Function and adds flags for the inline, external, operator and infix
 * modifiers.
 */
package app.reflect

public interface ReflectFunction<out R> : Callable<R>, Function<R> {
    public override val isSuspend: Boolean
    public val isInline: Boolean
    public val isExternal: Boolean
    public val isOperator: Boolean
    public val isInfix: Boolean
}
