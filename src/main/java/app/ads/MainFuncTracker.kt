/*
 * Records which main-function click names a user has tapped, keeping the distinct names in a
 * comma-joined preference. Once five distinct names are stored, it sends a one-time analytics
 * event. After that the preference holds "-1" and later calls return early.
 */
package app.ads

import app.prefs.PrefsStore
import com.kochava.tracker.events.Events

object MainFuncTracker {
    var mainFuncEvents = listOf(
        "main_click-create_short",
        "main_click-paraphrase",
        "main_click-translate",
        "main_click-correct",
        "main_click-keyword"
    )

    /**
     * Exceptions from the event SDK are swallowed so tracking cannot break the caller.
     */
    fun sendEvent(name: String) {
        try {
            Events.getInstance().send(name)
        } catch (ignored: Exception) {
        }
    }

    fun recordMainFuncClick(clickMainFunc: String) {
        try {
            if (!mainFuncEvents.contains(clickMainFunc)) {
                return
            }

            val passThroughStr = PrefsStore.getString2("click_main_func_list")
            if (android.text.TextUtils.equals(passThroughStr, "-1")) {
                return
            }
            if (android.text.TextUtils.isEmpty(passThroughStr)) {
                PrefsStore.putString2("click_main_func_list", "$clickMainFunc,")
            } else {
                // Splitting drops the trailing empty piece, so "a,b," gives [a, b].
                val list = passThroughStr.split(",").filter { it.isNotEmpty() }.toMutableList()

                if (list.contains(clickMainFunc)) {
                    return
                }

                list.add(clickMainFunc)
                // Example: four stored names plus a new fifth give size 5, so the event fires once
                // and "-1" replaces the list for good.
                if (list.size >= 5) { // -1表示不再执行
                    sendEvent("event_function_click_5times")
                    PrefsStore.putString2("click_main_func_list", "-1")
                } else {
                    var out = ""
                    for (str in list) {
                        out += "$str,"
                    }
                    PrefsStore.putString2("click_main_func_list", out)
                }
            }
        } catch (ignored: Exception) {

        }
    }
}
