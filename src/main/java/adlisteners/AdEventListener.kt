/*
 * A second name for AdLoader.LoadCallback, the shown-ad event callback.
 */
package adlisteners

typealias AdEventListener = adloader.AdLoader.LoadCallback
