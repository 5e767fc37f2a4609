/*
 * Lets adlisteners code name the caller's per-ad interface ads.AdListener.
 */
package adlisteners

typealias AdListener = ads.AdListener
