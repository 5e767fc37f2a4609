/*
 * Open Gson base for response bodies: code starts at 20000 and the other fields at null until
 * parsed.
 */
package app.api

import com.google.gson.annotations.SerializedName

open class ApiResponse {

    @SerializedName("code")
    val code: Int = 20000

    @SerializedName("status")
    val status: String? = null

    @SerializedName("errors")
    val errors: List<String>? = null

    @SerializedName("error")
    val error: String? = null
}
