package app.job;

/**
 * Immutable record of a key and value with the time it was taken and its source.
 */
public final class TimedValue {

    public final long timestampMillis;
    public final String source;
    public final String key;
    public final String value;

    public TimedValue(final String key, final String value, final long timestampMillis, final String source) {
        this.key = key;
        this.value = value;
        this.timestampMillis = timestampMillis;
        this.source = source;
    }

}
