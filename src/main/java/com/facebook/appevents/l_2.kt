package com.facebook.appevents

import adsinit.AdsCore
import adtypes.AdType
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/**
 * The ad code's log switch (b) and show counter. Counts are kept in "jjjffagName", globally per
 * ad type and per place and type, so the show limits hold across restarts.
 */
object l_2 {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Boolean = false

    // Log level chosen by ChatApp; kept for the log calls.
    @JvmField
    var c: Int = 2

    @JvmStatic
    fun s(place: String, type: AdType, phase: String, msg: String) {
        if (b) {
            Log.d("LOLAds-inst", "$place $phase $type $msg")
        }
    }

    @JvmStatic
    fun t(type: AdType, phase: String, msg: String) {
        if (b) {
            Log.d("LOLAds-inst", "$phase $type $msg")
        }
    }

    // Shows of this type across all places.
    @JvmStatic
    fun showCount(type: AdType): Int = prefs()?.getInt("show_count_${type.key}", 0) ?: 0

    // Shows of this type at this place.
    @JvmStatic
    fun placeShowCount(type: AdType, place: String): Int = prefs()?.getInt("show_count_${place}_${type.key}", 0) ?: 0

    // Counts one show in both counters.
    @JvmStatic
    fun countShow(type: AdType, place: String) {
        val sp = prefs() ?: return
        sp.edit()
            .putInt("show_count_${type.key}", showCount(type) + 1)
            .putInt("show_count_${place}_${type.key}", placeShowCount(type, place) + 1)
            .apply()
    }

    private fun prefs(): SharedPreferences? =
        AdsCore.instance?.appContext()?.getSharedPreferences("jjjffagName", Context.MODE_PRIVATE)
}
