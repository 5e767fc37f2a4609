/*
 * Holds a tag prefix and a format pattern that puts it in front of a tag name.
 */
package app.ads2

object ProductTag {
    var tagPrefix = "productTag_"

    var tagFormat = "$tagPrefix%1\$s"
}
