/*
 * Adds a setter object and a direct set call on top of a readable property.
 */
package app.reflect

public interface MutableProperty<V> : ReadableProperty<V>, Property<V> {
    public val setter: Setter<V>

    public fun set(value: V)

    public interface Setter<V> : SimpleFunction<V>, (V) -> Unit
}
