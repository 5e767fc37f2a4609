/*
 * Lets app.ads code name the ad kinds enum adtypes.AdType.
 */
package app.ads

typealias AdType = adtypes.AdType
