/*
 * Pairs an optional label with an applink flag; toString gives, for example, Applink(x) or
 * Unclassified.
 */
package app.link

class LinkClassification(val label: String?, val applink: Boolean) {
    override fun toString(): String {
        val base = when {
            applink -> "Applink"
            else -> "Unclassified"
        }
        return label?.let { "$base($it)" } ?: base
    }

}
