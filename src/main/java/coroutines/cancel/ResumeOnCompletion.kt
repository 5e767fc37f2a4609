/*
 * Forwards the outcome of a Deferred into a CallbackToFutureAdapter completer, mapping
 * cancellation to a cancelled future, any other throwable to an exceptional one, and a null cause
 * to the deferred's value.
 */
package coroutines.cancel

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class ResumeOnCompletion(
    val completer: CallbackToFutureAdapter.Completer<Any>,
    val deferred: Deferred<Any>
) : (Throwable?) -> Unit {

    override operator fun invoke(cause: Throwable?) {
        if (cause != null) {
            when (cause) {
                is CancellationException -> {
                    // The completer drops its references once the future accepts the outcome.
                    completer.setCancelled()
                }
                else -> {
                    completer.setException(cause)
                }
            }
        } else {
            // getCompleted throws if the deferred has not finished, so this branch relies on being
            // invoked only after normal completion.
            val result = deferred.getCompleted()
            completer.set(result)
        }
    }
}
