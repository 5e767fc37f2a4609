package app.context

// The ad code's hold on the application under its other name; adsinit.AdsCore is the one class.
typealias ContextHolder = adsinit.AdsCore
