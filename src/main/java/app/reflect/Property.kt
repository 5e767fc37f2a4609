/*
 * Adds const and lateinit flags to Callable, plus a type for accessors.
 */
package app.reflect

public interface Property<out V> : Callable<V> {
    public val isConst: Boolean

    public val isLateinit: Boolean

    public interface Accessor<out V> : ReflectFunction<V>
}
