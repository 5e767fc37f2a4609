/*
 * Subtracts and orders raw nanosecond readings, treating Long.MAX_VALUE and Long.MIN_VALUE as
 * positive and negative infinity. compareTo is defined through minus, and equals and hashCode rely
 * on reading alone, so ordering, equality and hashing agree.
 */
package time

import kotlin.time.toDuration

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * A time mark holding a raw reading.
 *
 * This realization is aware of the two's complement overflow for arithmetic operations on the raw representation of the time mark
 * and performs them accordingly.
 */
class ValueTimeMark(val reading: Long) : TimeMark {
    operator fun minus(other: TimeMark): Duration {
        return when (other) {
            is ValueTimeMark -> {
                val otherReading = other.reading
                val unit = DurationUnit.NANOSECONDS
                // Readings of Long.MAX_VALUE or Long.MIN_VALUE are saturated and stand for infinite marks
                if (((otherReading - 1L) or 1L) == Long.MAX_VALUE) {
                    if (reading == otherReading) {
                        Duration.ZERO
                    } else {
                        -(if (otherReading < 0L) -Duration.INFINITE else Duration.INFINITE)
                    }
                } else if (((reading - 1L) or 1L) == Long.MAX_VALUE) {
                    if (reading < 0L) -Duration.INFINITE else Duration.INFINITE
                } else {
                    val difference = reading - otherReading
                    // The subtraction overflowed
                    if (((difference xor otherReading).inv() and (difference xor reading)) < 0L) {
                        val coarserUnit = DurationUnit.MILLISECONDS
                        if (unit < coarserUnit) {
                            val unitsPerCoarse = 1L.toDuration(coarserUnit).toLong(unit)
                            // Splits each reading into whole milliseconds and leftover nanoseconds
                            // so neither subtraction overflows. For example, 9e18 minus -9e18
                            // becomes 9e12 - (-9e12) = 1.8e13 ms plus 0 ns.
                            val coarseDifference = reading / unitsPerCoarse - otherReading / unitsPerCoarse
                            val remainderDifference = reading % unitsPerCoarse - otherReading % unitsPerCoarse
                            coarseDifference.toDuration(coarserUnit) + remainderDifference.toDuration(unit)
                        } else {
                            -(if (difference < 0L) -Duration.INFINITE else Duration.INFINITE)
                        }
                    } else {
                        difference.toDuration(unit)
                    }
                }
            }
            else -> throw IllegalArgumentException(
                "Subtracting or comparing time marks from different time sources is not possible: $this and $other"
            )
        }
    }

    override fun compareTo(other: TimeMark): Int {
        // Throws IllegalArgumentException through minus when other is not a ValueTimeMark.
        return (this - other).compareTo(Duration.ZERO)
    }

    override fun toString(): String {
        return "ValueTimeMark(reading=$reading)"
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueTimeMark && reading == other.reading
    }

    override fun hashCode(): Int {
        return reading.hashCode()
    }
}
