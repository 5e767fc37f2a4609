/*
 * Holds one process-wide record of which third-party ad screen is in front, and lets other code
 * finish it. ActivityLifecycleTracker writes currentActivity, isShowing and wasPaused from
 * lifecycle callbacks. close() reads currentActivity, calls finish on it and then drops the
 * reference.
 */
package ads2

import android.app.Activity
import android.app.Application
import android.util.Log

import com.facebook.appevents.l_2
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.unity3d.services.ads.adunit.AdUnitActivity

import customad.CustomAdActivity

class AdActivityManager {
    var application: Application? = null
    @JvmField var currentActivity: Activity? = null
    var isShowing = false
    var wasPaused = false

    fun close() {
        val activity = currentActivity
        if (activity != null) {
            if (l_2.b) {
                val message = "AdActivityManager: doClose->" + activity.javaClass.canonicalName
                if (l_2.b) {
                    Log.d("LOLAds-inst", message)
                }
            }
            activity.finish()
            // Cleared right away, so a repeated close call finds nothing to finish.
            currentActivity = null
        }
    }

    companion object {
        @JvmField
        val instance: Lazy<AdActivityManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdActivityManager()
        }

        @JvmStatic
        fun getInstance(): AdActivityManager = instance.value

        @JvmStatic
        fun isAdActivity(activity: Activity): Boolean {
            // Recognises an ad screen by its runtime class, matching any of eight SDK activity
            // types or their subclasses.
            return activity is AdActivity
                    || activity is AudienceNetworkActivity
                    || activity is com.applovin.adview.AppLovinFullscreenActivity
                    || activity is com.adcolony.sdk.AdColonyInterstitialActivity
                    || activity is AdUnitActivity
                    || activity is CustomAdActivity
                    || activity is com.mbridge.msdk.reward.player.MBRewardVideoActivity
                    || activity is com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity
        }
    }

    public interface AdCloseListener {
        fun onClose()

        fun onShow()
    }
}
