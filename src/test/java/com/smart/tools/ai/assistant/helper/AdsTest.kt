/*
 * Robolectric tests that drive the ad system through the running ChatApp. They cover config
 * parsing, the interstitial preload across placements and layers, show callbacks for AdMob and
 * MAX, the ads-off switch, closing after a click, the click cover and the five-function funnel
 * event. TestServer starts once for the class; before each test the four ad caches are emptied,
 * and after each test AdsCore's holder is cleared. Most tests load a config string built by config
 * and place, then create a host activity so ChatApp preloads. They then show an interstitial and
 * open the started ad activity by hand.
 */
package com.smart.tools.ai.assistant.helper

import ads.AdCache
import ads.AdListener
import ads.AdValidator
import ads2.AdActivityManager
import adsinit.AdsCore
import adtypes.AdType
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import app.ads.AdDisplayHelper
import app.ads.MainFuncTracker
import com.applovin.adview.AppLovinFullscreenActivity
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdActivity
import com.kochava.tracker.events.Events
import config.ConfigCache
import configs.AdConfigs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The ad system as ChatApp joins it: config, preload chain, cache, show callbacks, funnel events. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
            // Robolectric makes a new ChatApp per test while AdsCore's holder is static: let each
            // ChatApp.onCreate make its own, as a fresh process would.
            AdsCore.instance = null
        }
    }

    @After
    fun resetAdsCore() {
        AdsCore.instance = null
    }

    /** Records what the show side tells the caller. */
    class Recorder : AdListener {
        /**
         * Tests compare the whole list in order, so each callback appends exactly one tag.
         */
        val events = mutableListOf<String>()
        override fun onAdShown(adType: AdType) { events += "shown:${adType.key}" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAfterClickClosed() { events += "afterClickClosed" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdShowFailed() { events += "showFailed" }
        override fun onAdFinished() { events += "finished" }
    }

    /**
     * The cast holds only while the test application is ChatApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ChatApp
    private val cache get() = AdCache.getInstance()

    /**
     * Runs every task queued on the main looper, so posted work is done before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // One placement with one data entry; layers is the "config" array.
    private fun place(layers: String, extra: String = "") =
        """{"data":[{"config":$layers,"cycle":0,"timeout":15000,"showIntervalEnable":false$extra}]}"""

    /**
     * Builds JSON such as {"MM_ad_enable":true,"MM_inst_1":{...}}: each key gets the MM_ prefix
     * and its value goes in raw, so the value must already be valid JSON.
     */
    private fun config(enabled: Boolean = true, vararg places: Pair<String, String>) =
        "{\"MM_ad_enable\":$enabled" + places.joinToString("") { ",\"MM_${it.first}\":${it.second}" } + "}"

    /** A plain screen: its creation makes ChatApp load the interstitials on it. */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { idle() }

    /** Opens the ad screen that the show started, as the system would. */
    private fun <T : Activity> openAd(from: Activity, cls: Class<T>): ActivityController<T> {
        // Robolectric records the started intent instead of launching it; taking it removes it, so
        // a second call sees the next start or null.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    private fun close(ad: ActivityController<out Activity>) {
        // Finishing and then stepping the lifecycle down to destroy lets the ad SDK's close
        // callbacks fire.
        ad.get().finish()
        ad.pause().stop().destroy()
        idle()
    }

    @Before
    fun clearCache() {
        // The cache is a singleton that outlives each test's ChatApp, so a stale ad would make
        // canShow pass.
        cache.admobInterstitials.clear()
        cache.maxInterstitials.clear()
        cache.admobOpens.clear()
        cache.maxOpens.clear()
    }

    @Test
    fun shippedConfigParsesIntoLayersAndLimits() {
        // dropped from memory: the parser reads the JSON that ChatApp stored at start
        ConfigCache.config = null
        val cfg = AdConfigs.load("inst_2")
        assertEquals(1, cfg.layers.size)
        assertEquals(AdType.MAX_INST, cfg.layers[0].adType)
        assertEquals("YOUR_MAX_INST_UNIT_2", cfg.layers[0].adId)
        assertEquals(100, cfg.showLimits[AdType.ADMOB_INST])
        assertEquals(15000L, cfg.timeoutMillis)
        assertEquals(0L, cfg.cycleInterval)
        assertFalse(cfg.showIntervalEnable)
        assertEquals(0, cfg.blockConfigs["max_inst"]!!.rate)
        assertEquals(100, ConfigCache.getJson("AD_SHOW_LIMIT")!!.getInt("max_inst"))
        // A placement absent from the config gives an empty layer list, not an error.
        assertTrue(AdConfigs.load("inst_9").layers.isEmpty())
    }

    @Test
    fun loadInterstitialsFillsTheThreePlacements() {
        // Creating the host is the only trigger here: no show call is made, yet all three
        // placements must end up ready.
        host()
        for (place in listOf("inst_1", "inst_2", "inst_3")) {
            assertTrue(place, AdValidator.canShow(place))
        }
        // Only the MAX cache is checked, so the shipped config must fill each of these placements
        // from a MAX layer.
        assertEquals(setOf("inst_1", "inst_2", "inst_3"), cache.maxInterstitials.keys)
    }

    @Test
    fun failedLayerMovesOnAndFailedPlacementIsLoadedAgain() {
        // a blank unit id never fills
        ConfigCache.load(config(true,
            "inst_1" to place("""[["max_inst",{"":100}],["admob_inst",{"unit-b":100}]]"""),
            "inst_2" to place("""[["admob_inst",{"":100}]]""")))
        host()
        // inst_1's MAX layer has a blank id and fails, so the chain moves on to the AdMob layer,
        // which fills.
        assertEquals(AdType.ADMOB_INST, cache.getAd("inst_1", false)!!.adType)
        // inst_2's only layer is blank, so nothing is cached for it.
        assertFalse(AdValidator.canShow("inst_2"))
        // the failed placement is not left marked as loading
        ConfigCache.load(config(true,
            "inst_1" to place("""[["admob_inst",{"unit-b":100}]]"""),
            "inst_2" to place("""[["admob_inst",{"unit-c":100}]]""")))
        // A real unit must now reach inst_2; if inst_2 were still marked as loading, this preload
        // would pass it over.
        app.loadInterstitials()
        idle()
        assertTrue(AdValidator.canShow("inst_2"))
    }

    @Test
    fun layerOverItsPlaceLimitIsSkipped() {
        ConfigCache.load(config(true,
            "inst_1" to place("""[["max_inst",{"unit-a":100}],["admob_inst",{"unit-b":100}]]""", ",\"limit\":{\"max_inst\":1}")))
        // One counted MAX show on inst_1 meets its limit of 1 before the preload runs.
        l_2.countShow(AdType.MAX_INST, "inst_1")
        host()
        // The MAX layer is skipped, so only the AdMob layer fills inst_1.
        assertNull(cache.maxInterstitials["inst_1"])
        assertNotNull(cache.admobInterstitials["inst_1"])
    }

    @Test
    fun admobInterstitialReportsShownThenClosed() {
        ConfigCache.load(config(true, "inst_1" to place("""[["admob_inst",{"unit-a":100}]]""")))
        val host = host()
        val rec = Recorder()
        // The only layer is an AdMob unit, so the show starts AdActivity.
        AdDisplayHelper.showInstAd(host, rec)
        val ad = openAd(host, AdActivity::class.java)
        // shown arrives once the ad screen is set up, before any close.
        assertEquals(listOf("shown:admob_inst"), rec.events)
        // One show makes the type-wide AdMob count 1.
        assertEquals(1, l_2.showCount(AdType.ADMOB_INST))
        close(ad)
        assertEquals(listOf("shown:admob_inst", "closed"), rec.events)
    }

    @Test
    fun maxInterstitialReportsShownThenClosed() {
        // Uses the stored config, whose inst_1 shows through AppLovin's screen.
        val host = host()
        val rec = Recorder()
        AdDisplayHelper.showInstAd(host, rec)
        val ad = openAd(host, AppLovinFullscreenActivity::class.java)
        assertEquals(listOf("shown:max_inst"), rec.events)
        // Counted per placement here, while the AdMob test reads the type-wide count.
        assertEquals(1, l_2.placeShowCount(AdType.MAX_INST, "inst_1"))
        close(ad)
        assertEquals(listOf("shown:max_inst", "closed"), rec.events)
        // After the close, the manager no longer marks an ad as on screen.
        assertFalse(AdActivityManager.getInstance().isShowing)
    }

    @Test
    fun nothingToShowOrAdsOffFinishes() {
        // A blank unit never fills, so the show has nothing and reports finished without opening a
        // screen.
        ConfigCache.load(config(true, "inst_1" to place("""[["admob_inst",{"":100}]]""")))
        val host = host()
        val rec = Recorder()
        AdDisplayHelper.showInstAd(host, rec)
        assertEquals(listOf("finished"), rec.events)

        ConfigCache.load(config(true, "inst_1" to place("""[["admob_inst",{"unit-a":100}]]""")))
        // Reloads so that inst_1 has a ready ad before the switch is turned off.
        app.loadInterstitials()
        idle()
        assertTrue(AdValidator.canShow("inst_1"))
        // the remote switch turns ads off even with a ready ad
        ConfigCache.load(config(false, "inst_1" to place("""[["admob_inst",{"unit-a":100}]]""")))
        AdDisplayHelper.showInstAd(host, rec)
        assertEquals(listOf("finished", "finished"), rec.events)
        // No ad screen was started in either case.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun afterClickCloseClosesTheAdActivity() {
        ConfigCache.load(config(true,
            "inst_1" to place("""[["admob_inst",{"unit-a":100}]]""", ",\"after_click\":{\"admob_inst\":\"close\"}")))
        val host = host()
        val rec = Recorder()
        AdDisplayHelper.showInstAd(host, rec)
        val ad = openAd(host, AdActivity::class.java)
        (ad.get().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).performClick()
        assertEquals(listOf("shown:admob_inst", "clicked", "afterClickClosed"), rec.events)
        // The rule finished the ad activity without the test closing it.
        assertTrue(ad.get().isFinishing)
    }

    @Test
    fun blockConfigCoversTheAdForItsDelay() {
        ConfigCache.load(config(true,
            "inst_1" to place("""[["max_inst",{"unit-a":100}]]""", ",\"block\":{\"max_inst\":{\"delay\":2000,\"rate\":100}}")))
        val host = host()
        AdDisplayHelper.showInstAd(host, Recorder())
        val ad = openAd(host, AppLovinFullscreenActivity::class.java)
        val content = ad.get().findViewById<ViewGroup>(android.R.id.content)
        // Two children: the ad's own view and the cover that ClickGuard added.
        assertEquals(2, content.childCount)
        // 2100 ms passes the 2000 ms delay, so the timer has taken the cover away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(1, content.childCount)
    }

    @Test
    fun fiveMainFunctionsSendTheFunnelEvent() {
        // Events is a singleton, so earlier sends are cleared first.
        Events.getInstance().sent.clear()
        val names = listOf("create_short", "paraphrase", "translate", "correct", "keyword").map { "main_click-$it" }
        names.take(4).forEach { MainFuncTracker.recordMainFuncClick(it) }
        // A second create_short click makes five clicks but only four different functions, so no
        // event is sent yet.
        MainFuncTracker.recordMainFuncClick(names[0])
        assertFalse(Events.getInstance().sent.contains("event_function_click_5times"))
        // keyword is the fifth different function and sends the event.
        MainFuncTracker.recordMainFuncClick(names[4])
        assertTrue(Events.getInstance().sent.contains("event_function_click_5times"))
    }
}
