/*
 * Gives configs.AdConfigs a second name, AdConfigLoader; both names denote one class.
 */
package configloader

typealias AdConfigLoader = configs.AdConfigs
