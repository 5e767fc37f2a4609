/*
 * Decides whether automatic event logging is enabled and returns false whenever n_2.g(n_2.b()) or
 * b0_2.x() is true. Otherwise it reports whether EventLoggerHolder can resolve the context to a
 * non-null value. Any throwable yields false.
 */
package facebook.events

import com.facebook.internal.b0_2
import app.batch.n_2

object AutoLogGate {

    val purchaseEventNames: Set<String> = setOf("fb_mobile_purchase","StartTrial","Subscribe")

    @JvmStatic
    fun isEnabled(): Boolean {
        if (m3.a_2.b(AutoLogGate::class.java)) return false
        return try {
            if (n_2.g(n_2.b()) || b0_2.x()) {
                return false
            }
            // Availability is resolved once and cached on the holder
            var available = false
            if (!m3.a_2.b(EventLoggerHolder::class.java)) {
                try {
                    // Null means not yet resolved, and both true and false are then cached, so
                    // resolve runs only once.
                    if (EventLoggerHolder.enabled == null) {
                        val context = n_2.b()
                        EventLoggerHolder.enabled = EventLoggerHolder.instance.resolve(context) != null
                    }
                    available = EventLoggerHolder.enabled ?: false
                } catch (t: Throwable) {
                    m3.a_2.a(EventLoggerHolder::class.java, t)
                    available = false
                }
            }
            available
        } catch (t: Throwable) {
            m3.a_2.a(AutoLogGate::class.java, t)
            false
        }
    }
}
