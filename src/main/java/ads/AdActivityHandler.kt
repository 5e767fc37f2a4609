package ads

typealias AdActivityHandler = LoadHandler
