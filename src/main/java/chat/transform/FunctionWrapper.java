/*
 * Adapts a one-argument Kotlin function to an RxJava Function by casting the function's result to
 * ObservableSource. Only kind 0 differs, because it casts through TransformResult first.
 */
package chat.transform;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements Function<Object, ObservableSource<Object>> {

	public final int kind;
	public final Function1<Object, Object> function;

	public FunctionWrapper(int kind, Function1<Object, Object> function) {
		this.kind = kind;
		this.function = function;
	}

	@Override
	public final ObservableSource apply(Object obj) {
		switch (kind) {
			case 0: {
				// The function's result must be a TransformResult here, or apply throws
				// ClassCastException.
				return (TransformResult) function.invoke(obj);
			}
			case 1: {
				// Kinds other than 0 expect an ObservableSource from the function.
				return (ObservableSource) function.invoke(obj);
			}
			default: {
				return (ObservableSource) function.invoke(obj);
			}
		}
	}
}
