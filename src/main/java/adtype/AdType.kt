/*
 * Lets adtype code name the ad kinds enum adtypes.AdType.
 */
package adtype

typealias AdType = adtypes.AdType
