/*
 * Loads one ad for a placement by walking its configured layers in priority order until a request
 * is issued, a cached ad is found or the list runs out. The constructor reads the placement's
 * AdConfig and priority list. start checks the global ad switch, then either posts a poll message
 * to a main-looper LoadHandler or calls loadNext once. loadNext advances the shared priorIndex,
 * skips layers over the global or per-placement show limit, then issues a MAX or AdMob request and
 * posts a timeout message. Listeners such as AppOpenLoadListener keep the index they were created
 * with and compare it to priorIndex, so late results can be told apart from current ones.
 */
package ads

import adcallback.LoadResultListener
import app.ads2.AdConfig
import app.ads2.AdLimiter
import adtype.AdType
import ads2.DateFormats
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.Log
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import configloader.AdConfigLoader
import remoteconfig.ConfigCache
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Constructor arguments are copied into the mutable fields below, and init fills mConfig and
 * priorList, so config can be read right after construction.
 */
class AdInstanceLoader(
    context: Context,
    place: String,
    callback: LoadResultListener?,
) {
    /**
     * Assigned by loadNext just before each MAX_OPEN request, and replaced on every later one;
     * AppOpenLoadListener reads this field to build the CachedAd it stores.
     */
    var appOpenAd: MaxAppOpenAd? = null
    /**
     * Assigned on each MAX_INST attempt; creating it casts context to Activity, so that type needs
     * an Activity context.
     */
    var interstitialAd: MaxInterstitialAd? = null
    lateinit var mConfig: AdConfig
    val config: AdConfig get() = mConfig

    @JvmField
    var place: String
    @JvmField
    var callback: LoadResultListener?
    @JvmField
    var handler: LoadHandler? = null
    @JvmField
    var context: Context
    @JvmField
    var priorList = ArrayList<AdType>()
    /**
     * Starts at -1 so the first loadNext moves it to 0; it is the position in both priorList and
     * mConfig.layers.
     */
    @JvmField
    var priorIndex = AtomicInteger(-1)

    val pollMessage = 259
    /**
     * Posted with mConfig.timeoutMillis after every request; the load listeners remove it when a
     * result arrives.
     */
    val timeoutMessage = 260
    val requestCount = AtomicInteger(1)

    init {
        this.context = context
        this.place = place
        this.callback = callback
        mConfig = AdConfigLoader.getConfig(this.place)
        // Its size sets how many indices loadNext walks, while the type and id requested at each
        // index come from mConfig.layers.
        priorList = mConfig.getAdTypes()
        if (l_2.b) {
            Log.d("LOLAds-inst", "${this.place} load adConfig: $mConfig")
            val sb = StringBuilder()
            for (adType in priorList) sb.append(adType.key).append(" ")
            if (l_2.b) {
                Log.d(
                    "LOLAds-inst",
                    "${this.place} load priorList: $sb"
                )
            }
        }
    }

    fun start() {
        val dateFormat: SimpleDateFormat = DateFormats.dateFormat
        val currentTimeMillis = System.currentTimeMillis()
        // The formatted time is not used
        try {
            dateFormat.format(Date(currentTimeMillis))
        } catch (e: Exception) {
        }
        // 广告开关是否开启
        if (!AdLimiter.isAdEnabled) {
            if (l_2.b) {
                Log.d(
                    "LOLAds-inst",
                    "$place load 广告开关未打开，ad_enable为false"
                )
            }
            // With ads switched off, failure is reported at once, without creating a handler or
            // touching priorIndex.
            if (callback != null) {
                callback!!.onAdFailed()
            }
            return
        }
        if (!mConfig.layers.isEmpty()) {
            // Kept across start calls, so repeated starts share one handler and its queued
            // messages.
            if (handler == null) {
                handler = LoadHandler(this, Looper.getMainLooper())
            }
            // A nonzero cycleInterval hands control to LoadHandler through the poll message; zero
            // makes a single pass through the layers.
            if (mConfig.cycleInterval != 0L) {
                if (l_2.b) {
                    Log.d(
                        "LOLAds-inst",
                        "$place load 开启轮询请求..."
                    )
                }
                handler?.sendEmptyMessage(pollMessage)
            } else {
                if (l_2.b) {
                    Log.d(
                        "LOLAds-inst",
                        "$place load 开启一次性的请求..."
                    )
                }
                loadNext()
            }
        } else {
            // An empty layers list leaves nothing to request, so the callback only gets
            // onAdFailed.
            if (l_2.b) {
                Log.d("LOLAds-inst", "$place load config not valid")
            }
            if (callback != null) {
                callback!!.onAdFailed()
            }
        }
    }

    /**
     * Each call uses exactly one index, and skipped layers recurse, so a chain ends by issuing one
     * request, reporting onAdLoaded for a valid cached ad, or reporting onAdFailed past the end.
     * Example: priorList of 3 and layers of 2 gives index 2 no layer, recursion moves to 3, and 3
     * >= 3 fails.
     */
    fun loadNext() {
        // Incremented before any check, so even an early return consumes the index and the next
        // call starts at the following slot.
        priorIndex.getAndIncrement()
        if (l_2.b) {
            Log.d(
                "LOLAds-inst",
                "$place load load next index: ${priorIndex.get()}..."
            )
        }
        // A valid ad already cached for this place ends the chain as a success without any network
        // request.
        if (!needLoad()) {
            if (l_2.b) {
                Log.d("LOLAds-inst", "$place load current place has ad")
            }
            callback?.onAdLoaded()
            return
        }
        if (priorList.isEmpty()) {
            if (l_2.b) {
                Log.d("LOLAds-inst", "$place load ad id list is null")
            }
            callback?.onAdFailed()
            return
        }
        if (priorIndex.get() >= priorList.size) {
            if (l_2.b) {
                Log.d("LOLAds-inst", "$place load all inst load over")
            }
            callback?.onAdFailed()
            return
        }
        val adType: AdType = priorList.get(priorIndex.get())
        val layerIndex = priorIndex.get()
        val layers = mConfig.layers
        // Null when layers is null or shorter than priorList, and that index is skipped below.
        val layer = if (layers != null && layerIndex < layers.size) layers[layerIndex] else null
        if (layer == null) {
            if (l_2.b) {
                Log.d(
                    "LOLAds-inst",
                    "$place load " +
                        "mPriorList.size: ${priorList.size}\nmCurPriorIndex: ${priorIndex.get()}\nneedLoad: ${needLoad()}"
                )
            }
            loadNext()
            return
        }
        // The limits and the request use the layer's type, not the entry from priorList at the
        // same index.
        val type: AdType = layer.adType
        var decision = false
        // 10000 is the fallback limit whenever AD_SHOW_LIMIT is missing, lacks this type's key or
        // cannot be read.
        var limit = 10000
        // Global show limit for this ad type from the remote config
        run lookup@{
            try {
                if (ConfigCache.getJson("AD_SHOW_LIMIT") == null) {
                    if (l_2.b) {
                        Log.d("LOLAds-config", "AD_SHOW_LIMIT value is null")
                    }
                    limit = 10000
                    return@lookup
                }
                val cfgJson: JSONObject = ConfigCache.getJson("AD_SHOW_LIMIT")!!
                if (l_2.b) {
                    Log.d(
                        "LOLAds-config",
                        "AD_SHOW_LIMIT value: $cfgJson"
                    )
                }
                // getInt throws when the value is not an integer, and the catch below turns that
                // into the 10000 fallback too.
                limit = if (cfgJson.has(type.key)) {
                    cfgJson.getInt(type.key)
                } else {
                    10000
                }
            } catch (e: Exception) {
                limit = 10000
            }
            if (l_2.b) {
                Log.d(
                    "LOLAds-config",
                    "limit: $limit, adtype: $type"
                )
            }
        }
        val count = l_2.showCount(type)
        // The global limit is checked first, and the place's showLimits are consulted only when
        // under it, with the same 10000 fallback. For example, if AD_SHOW_LIMIT maps this type's
        // key to 3 and l_2.showCount returns 3, this layer is skipped.
        if (count >= limit) {
            if (l_2.b) {
                Log.d(
                    "LOLAds-limit",
                    "overGlobal: $type, count: $count, limit: $limit"
                )
            }
            decision = true
        } else {
            // Read fresh from AdConfigLoader instead of mConfig. Example: showLimits maps this
            // type to 2 and l_2.placeShowCount returns 2, so 2 < 2 fails and the layer is skipped.
            val slotLimits: Map<AdType, Int> = AdConfigLoader.getConfig(place).showLimits
            limit = if (slotLimits.containsKey(type)) slotLimits[type]!! else 10000
            if (l_2.placeShowCount(type, place) < limit) {
                decision = false
            } else {
                if (l_2.b) {
                    Log.d(
                        "LOLAds-limit",
                        "overLimit: $place, $type, count: $count, limit: $limit"
                    )
                }
                decision = true
            }
        }
        // An over-limit layer sends no request and moves straight to the next index.
        if (decision) {
            if (l_2.b) {
                l_2.s(
                    place, type, "load",
                    "id = " + layer.adId + " is overLimit"
                )
            }
            loadNext()
            return
        }
        val id: String = layer.adId
        val index = priorIndex.get()
        // Every supported branch captures index for its listener and posts timeoutMessage; any
        // other type falls through to loadNext and is skipped.
        when (type) {
            AdType.MAX_OPEN -> {
                if (l_2.b) {
                    l_2.s(
                        place, AdType.MAX_OPEN, "load",
                        "id = $id"
                    )
                }
                appOpenAd = MaxAppOpenAd(id, context)
                appOpenAd!!.setListener(AppOpenLoadListener(this, index))
                appOpenAd!!.loadAd()
                handler?.sendEmptyMessageDelayed(
                    timeoutMessage,
                    mConfig.timeoutMillis
                )
            }

            AdType.MAX_INST -> {
                if (l_2.b) {
                    l_2.s(
                        place, AdType.MAX_INST, "load",
                        "id = $id"
                    )
                }
                interstitialAd = MaxInterstitialAd(id, context as Activity)
                interstitialAd!!.setListener(MaxLoadListener(this, index))
                interstitialAd!!.loadAd()
                handler?.sendEmptyMessageDelayed(
                    timeoutMessage,
                    mConfig.timeoutMillis
                )
            }

            AdType.ADMOB_OPEN -> {
                if (l_2.b) {
                    l_2.s(
                        place, AdType.ADMOB_OPEN, "load",
                        "id = $id"
                    )
                }
                val request: AdRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    context, id, request,
                    1, AdmobOpenCallback(this, index)
                )
                handler?.sendEmptyMessageDelayed(
                    timeoutMessage,
                    mConfig.timeoutMillis
                )
            }

            AdType.ADMOB_INST -> {
                if (l_2.b) {
                    l_2.s(
                        place, AdType.ADMOB_INST, "load",
                        "load id = $id"
                    )
                }
                InterstitialAd.load(
                    context, id,
                    AdRequest.Builder().build(), AdmobInterstitialCallback(this, index)
                )
                handler?.sendEmptyMessageDelayed(
                    timeoutMessage,
                    mConfig.timeoutMillis
                )
            }

            else -> loadNext()
        }
    }

    // 是否需要进行load
    fun needLoad(): Boolean {
        // Returns true when nothing is cached for this place or the cached holder is not valid, so
        // only a valid cached ad stops the load.
        val adHolder = AdCache.getInstance().getAd(place, false)
        if (adHolder != null) {
            val needLoad = !adHolder.isValid
            if (l_2.b) {
                Log.d(
                    "LOLAds-inst",
                    "$place load needLoad: $needLoad"
                )
            }
            return needLoad
        } else {
            return true
        }
    }
}
