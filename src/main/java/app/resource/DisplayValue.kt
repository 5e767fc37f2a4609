package app.resource

/**
 * Values shown for a page, by key; HtmlValueCallback fills in the HTML a page script returns.
 */
class DisplayValue {
    val htmlMap: MutableMap<String, String> = HashMap()

    class Key(val name: String)
}
