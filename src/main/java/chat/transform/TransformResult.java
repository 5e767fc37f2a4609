package chat.transform;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * The source a kind-0 FunctionWrapper step returns.
 */
public interface TransformResult<T> extends ObservableSource<T> {
}
