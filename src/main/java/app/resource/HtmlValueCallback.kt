/*
 * Stores each string it receives in displayValue.htmlMap under key.name, replacing any earlier
 * value.
 */
package app.resource

import android.webkit.ValueCallback

class HtmlValueCallback<T>(
    private val displayValue: DisplayValue,
    private val key: DisplayValue.Key,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        displayValue.htmlMap[key.name] = value
    }
}
