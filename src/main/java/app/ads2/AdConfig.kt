/*
 * Holds the ad settings for one placement: an ordered list of layers, each pairing an ad type with
 * an id, plus maps for block, click, auto-close and after-click behaviour and per-type show
 * limits. getAdTypes reads the layers in order to build the type list. actionFor looks up the
 * after-click map by the ad type's key and falls back to KEEP. The nested BlockCover and AutoClose
 * classes each carry a delay and rate pair.
 */
package app.ads2

import app.ads.AdType

/**
 * 广告配置实体
 * place 广告位名字
 * layers 广告层列表
 */
class AdConfig {
    // 广告位名字
    var place: String? = null

    @JvmField var cycleInterval: Long = 0L


    // 广告展示冷却时间开关
    @JvmField var showIntervalEnable: Boolean = false

    /**
     * The order of layers sets the order of the list that getAdTypes returns.
     */
    var layers: MutableList<AdLayer> = mutableListOf()
    var blockConfigs: MutableMap<String, BlockCover> = mutableMapOf()
    var clickConfigs: MutableMap<String, List<Int>> = mutableMapOf()
    var closeConfigs: MutableMap<String, AutoClose> = mutableMapOf()
    /**
     * Keyed by AdType.key, which is how actionFor reads it; a missing key gives KEEP.
     */
    var afterClickConfigs: MutableMap<String, AfterAction> = mutableMapOf()
    var showLimits: MutableMap<AdType, Int> = mutableMapOf()
    /**
     * Default of 15000 ms, which is 15 seconds.
     */
    var timeoutMillis: Long = 15000

    /**
     * Builds a new list on each call, with one entry per layer in layer order; duplicates are
     * kept, and no layers gives an empty list.
     */
    fun getAdTypes(): ArrayList<AdType> {
        val adTypes = ArrayList<AdType>()
        layers.forEach { adTypes += it.adType }
        return adTypes
    }

    fun adTypes(): ArrayList<AdType> = getAdTypes()

    fun actionFor(adType: AdType): AfterAction = afterClickConfigs[adType.key] ?: AfterAction.KEEP

    override fun toString(): String {
        return "AdConfig{" +
                "place='" + place + '\'' +
                ", layers=" + layers +
                ", blockConfigs=" + blockConfigs +
                ", clickConfigs=" + clickConfigs +
                ", closeConfigs=" + closeConfigs +
                ", afterClickConfigs=" + afterClickConfigs +
                ", showLimits=" + showLimits +
                ", cycleInterval=" + cycleInterval +
                ", timeoutMillis=" + timeoutMillis +
                ", showIntervalEnable=" + showIntervalEnable +
                '}'
    }


    enum class AfterAction(val key: String) {
        KEEP("keep"), NEXT("next"), COVER("cover"), CLOSE("close"), BACK_CLOSE("back_close");

        override fun toString(): String {
            return key
        }

        companion object {
            /**
             * Filled once in the companion init with each constant's key in lower case, for
             * example "back_close" maps to BACK_CLOSE, so callers must lower-case the key before a
             * lookup.
             */
            val byKey = mutableMapOf<String, AfterAction>()

            init {
                values().forEach { byKey[it.key.lowercase()] = it }
            }
        }
    }

    class BlockCover @JvmOverloads constructor(
        @JvmField var delay: Int,
        @JvmField var rate: Int,
    ) {
        override fun toString(): String {
            return "BlockCover{" +
                    "delay=" + delay +
                    ", rate=" + rate +
                    '}'
        }
    }

    class AutoClose @JvmOverloads constructor(
        var delay: Int,
        var rate: Int,
    ) {
        override fun toString(): String {
            return "AutoClose{" +
                    "delay=" + delay +
                    ", rate=" + rate +
                    '}'
        }
    }

    class AdLayer {
        lateinit var adType: AdType
        lateinit var adId: String

        constructor(typeName: String, id: String) {
            // The name is lower-cased before the AdType.byKey lookup, so "Banner" is looked up as
            // "banner"; an unknown name makes the !! throw a NullPointerException.
            adType = AdType.byKey[typeName.lowercase()]!!
            adId = id
        }

        constructor(adType: AdType, adId: String) {
            this.adType = adType
            this.adId = adId
        }

        override fun toString(): String {
            return "AdLayer{" +
                    "adType=" + adType +
                    ", adId='" + adId + '\'' +
                    '}'
        }
    }
}
