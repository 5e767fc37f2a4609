package app.batch

import java.net.URLEncoder
import java.util.Locale

/**
 * Collects request parameters as key=value strings.
 * Only the value is URL-encoded.
 */
class UrlEncodedParamWriter(
    val parts: ArrayList<String>,
) : RequestItem.ParamWriter {

    /**
     * The key is written unencoded, and a null key prints as "null". Example: ("q", "a b") gives
     * "q=a+b".
     */
    override fun writeParam(key: String?, value: String) {
        val urlEncoded = String.format(
            Locale.US, "%s=%s",
            key, URLEncoder.encode(value, "UTF-8"),
        )
        parts.add(urlEncoded)
    }
}
