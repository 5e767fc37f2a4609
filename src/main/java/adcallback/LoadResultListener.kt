/*
 * Gives the placement load callback AdLoadCallback this second name.
 */
package adcallback

typealias LoadResultListener = adlistener.AdLoadCallback
