/*
 * Gives ads.AdListener a name in this package; both name one type.
 */
package listener

typealias AdListener = ads.AdListener
