/*
 * Another name for AdLoader.LoadCallback, the same type as AdEventListener.
 */
package adlisteners

typealias AdLoadListener = adloader.AdLoader.LoadCallback
