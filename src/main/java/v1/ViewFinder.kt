package v1

// The adapters' name for the one bound-view lookup, views.ViewLookup.
typealias ViewFinder = views.ViewLookup
