/*
 * Gives config.ConfigCache a name in this package; both name one type.
 */
package remoteconfig

typealias ConfigCache = config.ConfigCache
