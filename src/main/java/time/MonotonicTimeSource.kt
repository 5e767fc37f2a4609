/*
 * Records System.nanoTime once, when the object is first initialised, as a fixed starting reading.
 */
package time

object MonotonicTimeSource {
    val startNanos: Long = System.nanoTime()


    override fun toString(): String = "TimeSource(System.nanoTime())"
}
