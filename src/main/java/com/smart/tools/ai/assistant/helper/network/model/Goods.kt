/*
 * Describes one purchasable item from the goods list, with prices as Int and service length in
 * both days and seconds.
 */
package com.smart.tools.ai.assistant.helper.network.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are private with no accessors here, so they are set through the constructor or Gson
 * reflection; defaults on every parameter give the no-argument constructor that Gson uses.
 */
data class Goods(
    @SerializedName("description")
    private var description: String = "",

    @SerializedName("device")
    private var device: String = "",

    @SerializedName("google_product_id")
    private var google_product_id: String = "",

    @SerializedName("iap_id")
    private var iap_id: String = "",

    @SerializedName("icon_url")
    private var icon_url: String = "",

    @SerializedName("name")
    private var name: String = "",

    @SerializedName("package_name")
    private var package_name: String = "",

    @SerializedName("present_price")
    private var present_price: Int = 0,

    @SerializedName("regular_price")
    private var regular_price: Int = 0,

    @SerializedName("service_days")
    private var service_days: Long = 0,

    @SerializedName("service_seconds")
    private var service_seconds: Long = 0,

    @SerializedName("type")
    private var type: Int = 0
)
