package handler

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * A flatMap step that hands the item to handler and passes it on unchanged.
 */
class ChatEventHandler(val kind: Int, private val handler: (Any?) -> Unit) : Function<Any, ObservableSource<Any>> {
    override fun apply(item: Any): ObservableSource<Any> {
        handler(item)
        return Observable.just(item)
    }
}
