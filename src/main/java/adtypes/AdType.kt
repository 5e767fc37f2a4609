package adtypes

/**
 * The ad kinds the loader can request; key is the name the remote config uses for each.
 */
enum class AdType(@JvmField val key: String) {
    ADMOB_INST("admob_inst"),
    MAX_INST("max_inst"),
    ADMOB_OPEN("admob_open"),
    MAX_OPEN("max_open");

    companion object {
        // Lowercase config key -> constant; an unknown key gives null.
        @JvmField
        val byKey: Map<String, AdType> = values().associateBy { it.key.lowercase() }
    }
}
