package app.network

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads an empty body as null and hands any other body to the next converter.
 */
class BodyConverter(private val delegate: Converter<ResponseBody, Any>, val kind: Int) : Converter<ResponseBody, Any> {
    override fun convert(value: ResponseBody): Any? =
        if (value.contentLength() == 0L) null else delegate.convert(value)
}
