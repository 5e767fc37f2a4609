package ad

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Passes each item of source through handler and then on, unchanged, so later steps still read it.
 */
class HandlingObservable<T : Any>(private val source: Observable<T>, private val handler: (T) -> Unit) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        source.doOnNext { handler(it) }.subscribe(observer)
    }
}
