package locale

/**
 * Lower-case parts of a language tag that mark traditional or simplified Chinese.
 */
object LocaleTags {
    val traditionalTags = listOf("tw", "hk", "mo", "hant")
    val simplifiedTags = listOf("cn", "sg", "hans")
}
