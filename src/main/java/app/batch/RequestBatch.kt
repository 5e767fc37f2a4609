package app.batch

import android.os.Handler
import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A batch of [RequestItem]s.
 *
 * - Implements `List<RequestItem>` so it can be manipulated like a list.
 */
class RequestBatch(requests: List<RequestItem>) : AbstractList<RequestItem>() {

    /** Unique identifier for this batch instance. */
    val batchId: String = batchIdCounter.incrementAndGet().toString()

    /** An optional [Handler] kept with this batch. */
    var handler: Handler? = null

    /** Callbacks that [CallbackDispatcher] notifies with this batch. */
    var callbacks: ArrayList<BatchCallback> = ArrayList()

    /**
     * This is a copy, so later changes to the caller's list do not reach the batch.
     */
    var requests: ArrayList<RequestItem> = ArrayList(requests)

    constructor(vararg requests: RequestItem) : this(requests.toList())

    // --- Batch callbacks ---

    interface BatchCallback {
        fun onBatchComplete(batch: RequestBatch)
    }

    /**
     * Because it extends BatchCallback, it can sit in callbacks, but CallbackDispatcher only calls
     * onBatchComplete.
     */
    interface BatchStartCallback : BatchCallback {
        fun onBatchStarted()
    }

    // --- List implementation ---

    override fun add(element: RequestItem): Boolean = requests.add(element)

    override fun add(index: Int, element: RequestItem) = requests.add(index, element)

    override fun clear() = requests.clear()

    /**
     * contains, indexOf, lastIndexOf and remove(element) use AbstractList, which walks get and
     * size, so they also read requests.
     */
    override fun contains(element: RequestItem): Boolean = super.contains(element)

    override fun get(index: Int): RequestItem = requests[index]

    override fun indexOf(element: RequestItem): Int = super.indexOf(element)

    override fun lastIndexOf(element: RequestItem): Int = super.lastIndexOf(element)

    override fun remove(element: RequestItem): Boolean = super.remove(element)

    override fun removeAt(index: Int): RequestItem = requests.removeAt(index)

    override operator fun set(index: Int, element: RequestItem): RequestItem = requests.set(index, element)

    override val size: Int get() = requests.size


    /**
     * The counter is shared by every batch in the process, so ids start at "1" and never repeat
     * within it.
     */
    companion object {
        /** Counter used to generate unique batch IDs. */
        val batchIdCounter: AtomicInteger = AtomicInteger()
    }
}
