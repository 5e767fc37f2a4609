package time

// This copy's duration names are kotlin.time's own types.
typealias Duration = kotlin.time.Duration
typealias DurationUnit = kotlin.time.DurationUnit
