package app.resource

import android.content.res.Resources

object ResourceFormatter {
    /**
     * @param resources The Resources object to use to map IDs to names
     * @param resId The ID to map
     * @return If resources is not null, @type/entry or @package:type/entry
     *         If resources is null, # followed by the ID in hex
     */
    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun formatResourceId(resId: Int, resources: Resources?): String {
        if (resources == null) {
            return "#" + Integer.toHexString(resId)
        }
        // The top byte is the package id; 0x7f is the app's own package, whose name is left out.
        val p = resId.ushr(24) and 0x000000ff
        val packageColon = if (p != 0x7f) resources.getResourcePackageName(resId) else ""
        val colon = if (p != 0x7f) ":" else ""
        val type = resources.getResourceTypeName(resId)
        val entry = resources.getResourceEntryName(resId)
        // Exact length: "@" and "/" add one each, e.g. "@string/app" gives 1+0+0+6+1+3 = 11.
        val capacity = 1 + packageColon.length + colon.length + type.length + 1 + entry.length
        val tempBuilder = StringBuilder(capacity)
        tempBuilder.append("@").append(packageColon).append(colon).append(type)
        tempBuilder.append("/").append(entry)
        return tempBuilder.toString()
    }
}
