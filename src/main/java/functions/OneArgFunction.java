package functions;

/**
 * A one-argument function; a Kotlin (T) -> R value converts to it.
 */
public interface OneArgFunction {
    Object invoke(Object arg);
}
