/*
 * Runnable that delivers each paired response to its callback in list order, then notifies every
 * batch callback; CrashGuard may skip the whole run.
 */
package app.batch

import android.util.Pair
import app.batch.RequestBatch.BatchCallback
import app.instrument.CrashGuard

/**
 * Hands each response to its [RequestItem.ResponseCallback], then notifies every
 * [RequestBatch.BatchCallback] of the batch.
 */
class CallbackDispatcher(
    val callbackPairs: ArrayList<Pair<RequestItem.ResponseCallback, RequestResponse>>,
    val batch: RequestBatch,
) : Runnable {

    override fun run() {
        if (CrashGuard.isDisabled(this)) return
        try {
            for (pair: Pair<RequestItem.ResponseCallback, RequestResponse> in callbackPairs) {
                val callback = pair.first
                val abstractResponse = pair.second
                callback.onResponse(abstractResponse)
            }
            // Reached only after every response callback has returned; a throwable from any
            // callback ends the loops and goes to CrashGuard.
            for (b: BatchCallback in batch.callbacks) {
                b.onBatchComplete(batch)
            }
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(this, th)
        }
    }
}
