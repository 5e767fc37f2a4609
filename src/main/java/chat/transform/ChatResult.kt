package chat.transform

// The chat screen's names for the one call result.
typealias ChatResult = app.api.FeatureResult<*>
typealias ChatResponse = app.api.FeatureResult<*>
