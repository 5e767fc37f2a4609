package time

/**
 * A time mark that can be compared with other marks from the same time source.
 */
public interface TimeMark : TimeMarkBase, Comparable<TimeMark>
