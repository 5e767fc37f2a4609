/*
 * Sets up the application process and keeps interstitial ads preloaded. onCreate creates the
 * AdsCore singleton, starts the Google Mobile Ads and AppLovin SDKs, writes a fixed JSON ad
 * configuration to preferences and ConfigCache, starts Koin, then sends a session or login request
 * on the io scheduler and starts the Tracker. Only after all of that does it register itself for
 * activity callbacks. From then on, every created activity that is not one of the listed ad
 * activities becomes currentActivity and triggers loadInterstitials. That method starts one
 * AdInstanceLoader per placement ID and uses pendingInstances so no second load starts for an ID
 * still in flight.
 */
package com.smart.tools.ai.assistant.helper

import app.ads2.ProductTag
import adlistener.AdLoadCallback
import ads.AdInstanceLoader
import ads.AdValidator
import adsinit.AdsCore
import adsinit.InitializationListener
import ads2.ActivityLifecycleTracker
import ads2.AdActivityManager
import adui.InterstitialActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.o_2
import base.BaseApplication
import callback.InitCallback
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.facebook.appevents.l_2
import com.google.android.gms.ads.MobileAds
import com.kochava.tracker.Tracker
import com.smart.tools.ai.assistant.helper.network.model.LoginRequest
import config.ConfigCache
import handler.ChatEventHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import app.prefs.PrefsStore
import app.network.LoginHandler
import app.network.UserRepository
import app.ads.UserSession
import app.di2.ChatAppDataReader
import app.di2.ChatAppModule
import app.di2.ChatAppStateReader
import app.di2.DataModule
import startup.DataReaderFunction
import app.di2.KoinStarter
import chat.transform.FunctionWrapper
import transform.ResponseTransformer

/**
 * Application subclass that is also its own ActivityLifecycleCallbacks. The callbacks only fire
 * once onCreate reaches its final registration call.
 */
class ChatApp : BaseApplication(), Application.ActivityLifecycleCallbacks {
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it reaches 0 when no
     * activity of this process is in the started state.
     */
    private var startedActivityCount = 0
    private var currentActivity: Activity? = null
    /**
     * Placement IDs whose loader has started but has not yet reported loaded or failed. Only
     * loadInterstitials adds to it, and only the loader callbacks remove from it.
     */
    private val pendingInstances = HashSet<String>()
    /**
     * The placements loadInterstitials walks through. In the JSON written in onCreate, they appear
     * with the MM_ prefix as MM_inst_1 to MM_inst_3.
     */
    private val instanceIds = arrayListOf("inst_1", "inst_2", "inst_3")
    /**
     * Koin lazy injection. The value is resolved on first access to .value, which must come after
     * startKoin in onCreate.
     */
    val apiService: Lazy<UserRepository> = inject()

    /**
     * Starts loading an interstitial for every placement that is neither
     * loading nor ready yet, as long as the current activity is still alive.
     */
    fun loadInterstitials() {
        // Nothing is loaded until onActivityCreated has stored a non-ad activity.
        val activity = currentActivity ?: return
        if (activity.isFinishing) {
            return
        }
        if (activity.isDestroyed) {
            return
        }

        // Example: if inst_1 is still pending and AdValidator.canShow is false for the other two
        // IDs, this pass starts loaders only for inst_2 and inst_3.
        for (instanceId in instanceIds) {
            if (pendingInstances.contains(instanceId)) {
                continue
            }
            if (AdValidator.canShow(instanceId)) {
                continue
            }
            
            // Marked pending before start, so a call that arrives while this load runs skips the
            // ID.
            pendingInstances.add(instanceId)
            val loader = AdInstanceLoader(
                currentActivity!!,
                instanceId,
                object : AdLoadCallback {
                    // Success and failure both clear the mark, which lets a later
                    // loadInterstitials call try this ID again.
                    override fun onAdLoaded() {
                        pendingInstances.remove(instanceId)
                    }

                    override fun onAdFailedToLoad() {
                        pendingInstances.remove(instanceId)
                    }
                }
            )
            loader.start()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities of the ad SDKs never become the host for loading ads
        val className = activity.javaClass.simpleName
        // The match uses the simple class name only, so an activity with one of these names in any
        // package is skipped. When an activity is skipped, currentActivity keeps pointing at the
        // previous host.
        if (className == "AdActivity" ||
            className == "AudienceNetworkActivity" ||
            className == "AppLovinFullscreenActivity" ||
            className == "AdColonyInterstitialActivity" ||
            className == "AdUnitActivity" ||
            className == "MBRewardVideoActivity" ||
            className == InterstitialActivity::class.java.simpleName
        ) {
            return
        }
        // Each non-ad activity replaces the host, and it is then used for new loads right away.
        currentActivity = activity
        loadInterstitials()
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Balances onActivityStarted. Both callbacks are only delivered once the registration at the
     * end of onCreate has run.
     */
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            val currentTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything reached from the later setup steps can already read
        // ChatApp.instance.
        instance = this
        // Double-checked creation: the outer test avoids the lock once AdsCore exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (AdsCore.instance == null) {
            synchronized(AdsCore::class) {
                if (AdsCore.instance == null) {
                    AdsCore.instance = AdsCore(this)
                }
            }
        }
        // Non-null here because the block above assigns it whenever it was absent.
        val adsCore = AdsCore.instance!!

        val adManager = AdActivityManager.getInstance()
        val application = adsCore.application
        adManager.application = application
        // This is a separate tracker from the ChatApp callbacks registered at the end of onCreate.
        // It is handed the manager that now holds the application.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(adManager))

        try {
            val context = adManager.application
            if (context != null) {
                @Suppress("HardwareIds")
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        } catch (e: Exception) {
            // Errors are logged only while l_2.b is true. The flag is only assigned further down,
            // so this check sees whatever value it had before onCreate.
            if (l_2.b) {
                val errorMsg = e.message ?: e.toString()
                Log.e("LOLAds-inst", "error: $errorMsg")
                if (l_2.b) {
                    Log.d("LOLAds-inst", "error: $errorMsg")
                }
            }
        }

        MobileAds.initialize(adsCore.application, InitializationListener())

        // Settings are built and given their extra parameter before AppLovinSdk.getInstance
        // receives them.
        val settings = AppLovinSdkSettings(adsCore.application)
        settings.setExtraParameter("initialization_delay_ms", "0")
        val appLovinSdk = AppLovinSdk.getInstance(settings, adsCore.application)
        appLovinSdk.setMediationProvider("max")
        appLovinSdk.initializeSdk(InitCallback(15))

        val sp = adsCore.appContext().getSharedPreferences("jjjffagName", MODE_PRIVATE)
        // getLong returns the 0L default when the key is missing, so a missing key and a stored 0
        // both count as a first launch.
        if (sp.getLong("first_init_time", 0L) == 0L) {
            o_2.x0(System.currentTimeMillis(), adsCore.appContext(), "first_init_time")
            if (l_2.b) {
                Log.d("LOLAds-config", "LolAds first init")
            }
        }

        // Assigned after the first-launch check, so the log call guarded by l_2.b above still
        // reads the earlier value.
        l_2.a = false
        l_2.b = false
        l_2.c = 2

        ProductTag.tagPrefix = "MM_"
        // Depends on the line before: with the prefix "MM_", the format becomes "MM_%1$s".
        ProductTag.tagFormat = "${ProductTag.tagPrefix}%1\$s"

        val prefsStore = PrefsStore
        val serverSetting = prefsStore.getString2("server_setting")
        // Overwrites "server_setting" on every launch with fixed JSON. Any value stored by an
        // earlier run is replaced here.
        prefsStore.putString2("server_setting", "{\"AD_SHOW_LIMIT\":{\"admob_banner\":100,\"admob_inst\":100,\"admob_native\":100,\"max_banner\":100,\"max_inst\":100,\"max_native\":100},\"MM_inst_1\":{\"data\":[{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_1\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false},{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_1\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false}]},\"MM_inst_2\":{\"data\":[{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_2\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false},{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_2\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false}]},\"MM_inst_3\":{\"data\":[{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_3\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false},{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_3\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false}]},\"MM_ad_enable\":true}")
        // The same JSON text is parsed into ConfigCache in memory and also stored under
        // "lol_ad_config_data" in the preference file opened above.
        val intervalSettings = "{\"AD_SHOW_LIMIT\":{\"admob_banner\":100,\"admob_inst\":100,\"admob_native\":100,\"max_banner\":100,\"max_inst\":100,\"max_native\":100},\"MM_inst_1\":{\"data\":[{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_1\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false},{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_1\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false}]},\"MM_inst_2\":{\"data\":[{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_2\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false},{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_2\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false}]},\"MM_inst_3\":{\"data\":[{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_3\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false},{\"after_click\":{\"admob_inst\":\"keep\",\"max_inst\":\"keep\"},\"block\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"close\":{\"admob_inst\":{\"delay\":0,\"rate\":0},\"max_inst\":{\"delay\":0,\"rate\":0}},\"config\":[[\"max_inst\",{\"YOUR_MAX_INST_UNIT_3\":100}]],\"limit\":{\"admob_inst\":100},\"cycle\":0,\"timeout\":15000,\"showIntervalEnable\":false}]},\"MM_ad_enable\":true}"
        ConfigCache.load(intervalSettings)
        val editor = sp.edit()
        editor.putString("lol_ad_config_data", intervalSettings)
        // commit writes synchronously, so the stored config is on disk before Koin and the network
        // calls start.
        editor.commit()

        val dataModule = module(moduleDeclaration = DataModule)
        val appModule = module(moduleDeclaration = ChatAppModule(this))
        // Robolectric makes a new Application per test while Koin is global, so a previous one is
        // stopped first.
        stopKoin()
        // Must run before the first apiService.value below, otherwise the lazy injection has no
        // module to resolve from.
        startKoin(KoinStarter(this, dataModule, appModule))

        // A logged-in user gets a request built from the stored token. Otherwise a login call is
        // made with a default-constructed LoginRequest.
        if (UserSession.isUserLoggedIn()) {
            val userRepository = apiService.value
            val userService = userRepository.buildService()
            val headers = HashMap<String, String>()
            val token = prefsStore.getString2("user_access_token")
            val tokenType = prefsStore.getString2("user_token_type")
            
            // The header is only added when a token is stored, and it joins type and token with a
            // space. For example, "Bearer" and "abc" give "Bearer abc".
            if (!TextUtils.isEmpty(token)) {
                headers["Authorization"] = "$tokenType $token"
            }
            
            // subscribeOn runs the request on the io scheduler, and the ChatAppStateReader step
            // also runs on io because of the observeOn before it. Only the empty subscriber is
            // moved to the main thread.
            ResponseTransformer.transform(
                userService.withHeaders(headers), 
                userRepository.gson
            ).flatMap(
                ChatEventHandler(1, LoginHandler(userRepository))
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(
                Schedulers.io()
            ).flatMap(
                FunctionWrapper(1, ChatAppStateReader(this))
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe()
        } else {
            // Same scheduling as the branch above, but the login result goes through
            // DataReaderFunction wrapping ChatAppDataReader.
            apiService.value.login(LoginRequest()).subscribeOn(
                Schedulers.io()
            ).observeOn(
                Schedulers.io()
            ).flatMap(
                DataReaderFunction(ChatAppDataReader(this))
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe()
        }
        
        // The stored ID becomes text only when it is non-zero. For example, 42 is passed to
        // Tracker as "42", while 0 gives "" and skips the call.
        if (!TextUtils.isEmpty(if (prefsStore.getLong2("user_id") != 0L) prefsStore.getLong2("user_id").toString() else "")) {
            (Tracker.getInstance() as Tracker).c(if (prefsStore.getLong2("user_id") != 0L) prefsStore.getLong2("user_id").toString() else "")
        }
        
        Tracker.getInstance().startWithAppGuid(applicationContext, "YOUR_KOCHAVA_APP_GUID")

        // Registered last, so onActivityCreated and loadInterstitials only run once the ad SDKs,
        // the config and Koin have been set up above.
        registerActivityLifecycleCallbacks(this)
    }

    companion object {
        /**
         * Assigned at the start of onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException because it is lateinit.
         */
        lateinit var instance: ChatApp

        /**
         * Goes through instance, so it carries the same requirement that onCreate has already run.
         */
        fun appContext(): Context = instance.applicationContext
    }

}
