package app.reflect

// A function whose calls return Unit.
public interface SimpleFunction<V> : ReflectFunction<Unit>
