/*
 * Keeps four per-thread Long slots, each empty until a thread sets it.
 */
package time

object ThreadLocalHolder {
    private val threadLocalArray = Array(4) { ThreadLocal<Long>() }
}
