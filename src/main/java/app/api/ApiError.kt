package app.api

import l6.b_2

/**
 * Code defaults to 0, not 20000 as in ApiResponse. The other fields are private.
 */
data class ApiError(
    @field:b_2("code")
    val code: Int = 0,

    @field:b_2("status")
    private val status: String? = null,

    @field:b_2("error")
    private val error: String? = null,

    @field:b_2("errors")
    private val errors: List<String>? = null
)
