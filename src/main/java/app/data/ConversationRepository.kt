package app.data

// The one conversation repository, under the name Koin registers it by.
typealias ConversationRepository = data.ConversationRepository
