// Stand-in for the Facebook SDK's remote event service wrapper. No service app is installed here,
// so resolve finds none and sendEvents delivers nothing.
package facebook.events

import android.content.Context
import com.facebook.appevents.d_2

class EventLoggerHolder {

    fun resolve(context: Context): Any? = null

    fun sendEvents(type: Int, applicationId: String, events: List<d_2>) {
    }

    companion object {
        @JvmField
        val instance = EventLoggerHolder()

        // Whether the service is available, once resolved.
        @JvmField
        var enabled: Boolean? = null
    }
}
