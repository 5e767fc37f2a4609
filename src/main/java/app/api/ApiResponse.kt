package app.api

import l6.b_2

/**
 * Each field carries its wire key. An instance built here has code 20000 and null texts.
 */
open class ApiResponse {

    @b_2("code")
    val code: Int = 20000

    @b_2("status")
    val status: String? = null

    @b_2("errors")
    val errors: List<String>? = null

    @b_2("error")
    val error: String? = null
}
