/*
 * Holds purchase data, its signature and a restore flag, sent under the keys inapp_purchase_data,
 * inapp_data_signature and restore. equals and hashCode both use all three fields.
 */
package com.smart.tools.ai.assistant.helper.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 上传支付商品验证参数
 */
@Keep
class VerifyPurchaseRequest : BaseRequest() {

    @SerializedName("inapp_data_signature")
    private var signature: String? = null

    @SerializedName("inapp_purchase_data")
    private var purchaseData: String? = null

    /**
     * Expected to hold a VerifyType value; the default 0 equals VerifyType.COMMON.
     */
    @SerializedName("restore")
    private var restore: Int = 0

    override fun hashCode(): Int {
        // signature and purchaseData must both be non-null, or !! throws; restore is added as its
        // raw Int.
        var result = signature!!.hashCode()
        result = 31 * result + purchaseData!!.hashCode()
        result = 31 * result + restore
        return result
    }

    override fun toString(): String {
        return "VerifyPurchaseRequest(signature=$signature, purchaseData=$purchaseData, restore=$restore)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyPurchaseRequest) return false

        if (signature != other.signature) return false
        if (purchaseData != other.purchaseData) return false
        if (restore != other.restore) return false

        return true
    }

    /**
     * Values for restore: 0 for a normal check and 1 for a restore.
     */
    object VerifyType {
        const val COMMON = 0
        const val RESTORE = 1
    }
}
