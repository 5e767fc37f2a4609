package mapping;

import io.reactivex.rxjava3.functions.Function;

import results.ResultSource;

/**
 * A flatMap step: maps one item to the next source.
 */
public interface Mapper extends Function<Object, ResultSource<Object>> {
}
