/*
 * Bundles one show request for a place: the activity, the two listeners and the place's AdConfig
 * with its block and auto-close maps, all read at construction. Its companion posts the displayed
 * and reload-needed notifications to the main-thread handler after a show.
 */
package ads

import android.app.Activity
import android.util.Log
import app.ads2.AdConfig
import adlisteners.AdListener
import adlisteners.AdLoadListener
import adloader.AdLoader
import configs.AdConfigs
import app.dispatch.RunnableDispatcher
import threads.MainThread

class AdInstance(
    var activity: Activity,
    placeId: String,
    callback: AdListener?,
    listener: AdLoader.LoadCallback?
) {
    lateinit var placeId: String
    lateinit var mConfig: AdConfig
    var callback: AdListener?
    var listener: AdLoadListener?
    @JvmField var blockConfigs: Map<String, AdConfig.BlockCover> = HashMap()
    var closeConfigs: Map<String, AdConfig.AutoClose> = HashMap()
    val config: AdConfig get() = mConfig

    init {
        this.placeId = placeId
        this.callback = callback
        this.listener = listener
        // blockConfigs and closeConfigs are taken from mConfig on the next lines, so mConfig must
        // be set first.
        mConfig = AdConfigs.load(placeId)
        blockConfigs = mConfig.blockConfigs
        closeConfigs = mConfig.closeConfigs
        if (com.facebook.appevents.l_2.b) {
            val info = "adConfig: $mConfig"
            if (com.facebook.appevents.l_2.b) {
                Log.d("LOLAds-inst", "${this.placeId} show $info")
            }
        }
    }

    companion object {
        @JvmStatic
        fun postShowCallback(adInstance: AdInstance, cachedAd: CachedAd) {
            MainThread.getInstance().handler
                .post { adInstance.listener?.onAdDisplayed(adInstance.placeId) }
            // The place's "block" config covers the ad activity against quick clicks.
            MainThread.getInstance().handler.post(RunnableDispatcher(22, adInstance, cachedAd))
        }

        @JvmStatic
        fun postLoadCallback(adInstance: AdInstance, cachedAd: CachedAd) {
            MainThread.getInstance().handler
                .post { adInstance.listener?.onReloadNeeded(adInstance.placeId, cachedAd.adType) }
        }
    }
}
