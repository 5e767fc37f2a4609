package startup

import app.provider.ProviderArgs
import io.reactivex.rxjava3.functions.Function
import results.ResultSource

/**
 * A flatMap step: the reader's result is the next source.
 */
class DataReaderFunction(private val function: (ProviderArgs) -> Any?) : Function<Any, ResultSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(item: Any): ResultSource<Any> = function(item) as ResultSource<Any>
}
