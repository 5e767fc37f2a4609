/*
 * A property whose value can be read through get or by calling it as () -> V.
 */
package app.reflect

public interface ReadableProperty<out V> : Property<V>, () -> V {
    public fun get(): V

    public val delegate: Any?

    public val getter: Getter<V>

    public interface Getter<out V> : Property.Accessor<V>, () -> V
}
