package transform

// The session refresh's name for the one Response-to-result transform.
typealias ResponseTransformer = app.api.ResultMapper
