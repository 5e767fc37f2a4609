/*
 * Produces a device identifier once and caches it in preferences under "device_id", so later reads
 * return the stored value until that preference is cleared. To build it, the code joins the build
 * serial, a digit string made from Build field lengths, the ANDROID_ID and the Base64 MediaDrm
 * device unique ID. It then hashes that string with MD5 into 32 lowercase hex characters.
 */
package app.prefs

import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import com.smart.tools.ai.assistant.helper.ChatApp
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID

object DeviceIdProvider {

    val deviceId: String
        get() {
            var deviceId = PrefsStore.getString2("device_id")
            // getString2 returns "" for a missing key, so generation runs only when nothing has
            // been stored yet.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getDeviceUUID(
                    Settings.Secure.getString(ChatApp.instance.contentResolver, Settings.Secure.ANDROID_ID)
                )
                PrefsStore.putString2("device_id", deviceId)
            }
            return deviceId
        }

    private fun getDeviceUUID(androidId: String?): String {
        var serialString: String
        try {
            // The static SERIAL field is read by reflection, and any failure falls back to the
            // literal "serial".
            serialString = Build::class.java.getField("SERIAL")[null].toString()
        } catch (e: Exception) {
            serialString = "serial"
        }
        val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        UUID(1186680826959645954L, -5988876978535335093L)
        UUID(-2129748144642739255L, 8654423357094679310L)
        UUID(-7348484286925749626L, -6083546864340672619L)

        // Each Build string adds one digit, its length mod 10, so id is "66" followed by 13
        // digits; a MODEL of length 12 contributes "2".
        val id = "66" +
                Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 +
                Build.TYPE.length % 10 + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.USER.length % 10

        val uuid = WIDEVINE_UUID
        var widevineId: String
        try {
            val wvDrm = MediaDrm(uuid)
            val widevineId_ = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            widevineId = Base64.encodeToString(widevineId_, Base64.NO_WRAP)
        } catch (e: Exception) {
            // If MediaDrm cannot be created or queried, this part adds nothing to the hashed
            // string.
            widevineId = ""
        }

        var md: MessageDigest? = null
        val md5 = "MD5"
        try {
            md = MessageDigest.getInstance(md5)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // String concatenation turns a null androidId into the text "null" rather than failing.
        val uniqueId = serialString + id + androidId + widevineId
        val bytes = uniqueId.toByteArray()
        md!!.update(bytes, 0, uniqueId.length)
        val digest = md.digest()

        val hexString = StringBuilder()
        for (b in digest) {
            val hex = b.toInt() and 0xFF

            // Bytes below 0x10 get a leading zero so each byte yields exactly two hex characters;
            // for example, 0x0A becomes "0a".
            if (hex <= 0x0F) {
                hexString.append("0")
            }
            val hexStr = Integer.toHexString(hex)

            hexString.append(hexStr)
        }

        return hexString.toString().lowercase(Locale.getDefault()).toString() + ""
    }
}
