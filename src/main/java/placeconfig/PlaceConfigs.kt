/*
 * Gives configs.AdConfigs the name PlaceConfigs; both name one type.
 */
package placeconfig

typealias PlaceConfigs = configs.AdConfigs
