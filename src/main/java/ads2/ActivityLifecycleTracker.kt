/*
 * Keeps the shared AdActivityManager in step with the app's activity lifecycle. When a resumed
 * activity is a screen that AdActivityManager.isAdActivity recognises, it becomes currentActivity.
 * Pausing that screen while isShowing is false sets wasPaused. Destroying the same activity clears
 * currentActivity and both flags. The created, started, stopped and save-state callbacks do
 * nothing.
 */
package ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.facebook.appevents.l_2

class ActivityLifecycleTracker(val manager: AdActivityManager) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Only the tracked activity resets the state, so destroying an unrelated activity leaves a
     * live ad reference untouched.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (manager.currentActivity == activity) {
            manager.currentActivity = null
            manager.isShowing = false
            manager.wasPaused = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            if (AdActivityManager.isAdActivity(activity)) {
                manager.currentActivity = activity
                if (manager.wasPaused) {
                }
            }
        } catch (e: Exception) {
            if (l_2.b) {
                Log.e("LOLAds-inst", "error: " + (e.message ?: e.toString()))
                Log.d("LOLAds-inst", "error: " + (e.message ?: e.toString()))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            // Pauses are ignored until some ad activity has been resumed and recorded.
            if (manager.currentActivity != null) {
                if (AdActivityManager.isAdActivity(activity)
                    && !manager.isShowing
                ) {
                    manager.wasPaused = true
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
