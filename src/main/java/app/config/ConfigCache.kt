/*
 * Lets app.config code reach the in-memory ad config holder config.ConfigCache.
 */
package app.config

typealias ConfigCache = config.ConfigCache
