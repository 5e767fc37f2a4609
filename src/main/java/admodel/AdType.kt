/*
 * Lets admodel code name the ad kinds enum adtypes.AdType.
 */
package admodel

typealias AdType = adtypes.AdType
