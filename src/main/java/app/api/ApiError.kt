/*
 * Gson-mapped error body: code defaults to 0 when absent, while status, error and errors stay
 * private and nullable.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class ApiError(
    @field:SerializedName("code")
    val code: Int = 0,

    @field:SerializedName("status")
    private val status: String? = null,

    @field:SerializedName("error")
    private val error: String? = null,

    @field:SerializedName("errors")
    private val errors: List<String>? = null
)
