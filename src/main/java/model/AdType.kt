/*
 * Gives adtypes.AdType a name in this package; both name one type.
 */
package model

typealias AdType = adtypes.AdType
