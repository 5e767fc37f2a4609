package chat.transform

// The chat screen's name for the one Response-to-result transform.
typealias RequestTransformer = app.api.ResultMapper
