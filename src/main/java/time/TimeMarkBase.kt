package time

/**
 * The base of this copy's time marks; it asks nothing of them.
 */
public interface TimeMarkBase
