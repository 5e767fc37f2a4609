package results;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * The Rx source a count or login step hands to flatMap.
 */
public interface ResultSource<T> extends ObservableSource<T> {
}
