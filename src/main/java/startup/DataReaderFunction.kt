package startup

import app.provider.ProviderArgs
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableSource

/**
 * A flatMap step: the reader's result is the next source.
 */
class DataReaderFunction(private val function: (ProviderArgs) -> Any?) : Function<Any, ObservableSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(item: Any): ObservableSource<Any> = function(item) as ObservableSource<Any>
}
