/*
 * Runnable that wraps its eventStore in a one-element list and sends it as event type 2 for
 * applicationId. Throwables go to m3.a_2.a rather than escaping run.
 */
package facebook.events

class FlushEventsTask(
    val applicationId: String,
    val eventStore: com.facebook.appevents.d_2
) : Runnable {
    override fun run() {
        if (m3.a_2.b(this)) return
        try {
            val events = listOf(eventStore)
            if (!m3.a_2.b(EventLoggerHolder::class.java)) {
                try {
                    EventLoggerHolder.instance.sendEvents(2, applicationId, events)
                } catch (t: Throwable) {
                    m3.a_2.a(EventLoggerHolder::class.java, t)
                }
            }
        } catch (t: Throwable) {
            m3.a_2.a(this, t)
        }
    }
}
