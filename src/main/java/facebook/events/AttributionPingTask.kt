/*
 * Sends event type 1 with an empty list for applicationId, at most once, then records the send
 * time. The record is a per-application key in the attribution SharedPreferences file. Throwables
 * are handed to m3.a_2.a instead of escaping run.
 */
package facebook.events

import android.content.Context

/**
 * Sends the on-device ping once per application id and remembers when it was sent.
 */
class AttributionPingTask(
    val context: Context,
    val applicationId: String
) : Runnable {
    companion object {
        private const val PREFS_NAME = "com.facebook.sdk.attributionTracking"
    }

    override fun run() {
        if (m3.a_2.b(this)) return
        try {
            val preferences = context
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val lastPingTimePreference = "${applicationId}pingForOnDevice"
            val lastPingTime = preferences.getLong(lastPingTimePreference, 0)
            // 0 is the default for a missing key, so the ping goes out only when no timestamp has
            // been saved.
            if (lastPingTime == 0L) {
                if (!m3.a_2.b(EventLoggerHolder::class.java)) {
                    try {
                        EventLoggerHolder.instance
                            .sendEvents(1, applicationId, emptyList())
                    } catch (t: Throwable) {
                        m3.a_2.a(EventLoggerHolder::class.java, t)
                    }
                }
                // The timestamp is saved even when sendEvents threw, because the inner catch
                // swallows it, so a failed ping is not retried.
                val editor = preferences.edit()
                editor.putLong(lastPingTimePreference, System.currentTimeMillis())
                editor.apply()
            }
        } catch (t: Throwable) {
            m3.a_2.a(this, t)
        }
    }
}
