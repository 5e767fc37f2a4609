package chat.transform;

import results.ResultSource;

/**
 * The source a kind-0 FunctionWrapper step returns.
 */
public interface TransformResult<T> extends ResultSource<T> {
}
