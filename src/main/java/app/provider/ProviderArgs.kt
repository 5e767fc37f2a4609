package app.provider

// The item a reader gets from the stream; the readers ignore it.
typealias ProviderArgs = Any
