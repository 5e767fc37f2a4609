/*
 * Builds the device fields that every request subclass shares, and Gson writes them into each
 * subclass's JSON because it serializes superclass fields. The init block reads the device ID,
 * reduces the default locale to a language code, looks up the installed version name, and encrypts
 * the device ID into uuid with AES-256-GCM. Every value is computed once, when the request object
 * is created.
 */
package com.smart.tools.ai.assistant.helper.network.model

import android.content.pm.PackageManager
import android.text.TextUtils
import app.prefs.DeviceIdProvider
import com.smart.tools.ai.assistant.helper.ChatApp
import locale.LocaleTags
import com.google.gson.annotations.SerializedName
import org.apache.commons.codec.binary.Base64
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

open class BaseRequest {
    @SerializedName(value = "device")
    private val device: String
    @SerializedName(value = "mac")
    private val mac: String
    /**
     * The JSON key is spelled "langue", and the value is always "zh-TW", "zh" or "en".
     */
    @SerializedName(value = "langue")
    private val language: String
    @SerializedName(value = "package_name")
    private val package_name: String
    @SerializedName(value = "app_version")
    private val app_version: String
    @SerializedName(value = "org")
    private val org: String
    @SerializedName(value = "channel")
    private val channel: String
    /**
     * Unlike mac, which carries the raw device ID, this field carries the same ID encrypted and
     * Base64-encoded.
     */
    @SerializedName(value = "uuid")
    private val uuid: String

    init {
        val deviceId: String = DeviceIdProvider.deviceId
        var language = java.util.Locale.getDefault().toLanguageTag()

        // 繁体中文和简体中文的语言标识判断
        val lowerTag = language.lowercase(java.util.Locale.ENGLISH)
        // Traditional tags are tested first, so a tag that matches both lists yields "zh-TW"; any
        // tag not starting with "zh-", such as "fr-FR", becomes "en".
        language = if (lowerTag.startsWith("zh-") && LocaleTags.traditionalTags.any { tag -> lowerTag.contains(tag) }) {
            "zh-TW"
        } else if (lowerTag.startsWith("zh-") && LocaleTags.simplifiedTags.any { tag -> lowerTag.contains(tag) }) {
            "zh"
        } else if (lowerTag == "zh_TW") {
            "zh-TW"
        } else {
            "en"
        }
        val packageName = ChatApp.instance.packageName
        var appVersion = ""
        try {
            // If the package is not found, appVersion stays the empty string, the stack trace is
            // printed and construction goes on.
            appVersion = ChatApp.instance.packageManager.getPackageInfo(ChatApp.instance.packageName, 0)?.let { it.versionName!! } ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val uuidText =DeviceIdProvider.deviceId
        val KEY_TEXT ="YOUR_AES_KEY"

        // Returns the IV-prefixed ciphertext in Base64, or null when the text is empty or any step
        // throws; the error is logged, not propagated.
        fun getBase64Enc(text: String?): String? {
            var base64Text: String? = null
            try {

                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(KEY_TEXT)) {
                    throw java.lang.Exception("AESGCM256加密异常,检查文本或密钥")
                }
                // 生成随机IV（12字节对于GCM推荐）
                val iv = ByteArray(12)
                // A fresh IV on each call means the same device ID gives a different uuid for
                // every request object.
                SecureRandom().nextBytes(iv)

                /**
                 * key: 经SHA-256摘要后作为AES密钥
                 * text: 明文
                 */
                fun encrypt(key: String, text: String): ByteArray {
                    // SHA-256 of the key text gives exactly 32 bytes, which selects AES-256.
                    val secretKey = MessageDigest.getInstance("SHA-256")
                        .digest(key.toByteArray(java.nio.charset.StandardCharsets.UTF_8))
                    val secretKeySpec = SecretKeySpec(secretKey, "AES")
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    // With a 128-bit tag, doFinal returns the ciphertext with a 16-byte
                    // authentication tag appended.
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, GCMParameterSpec(128, iv))
                    return cipher.doFinal(text.toByteArray())//加密
                }
                // 使用固定的密钥“块”
                val encryptText: ByteArray = encrypt(KEY_TEXT, text!!)
                // 组合IV和密文
                val combined = ByteBuffer.allocate(iv.size + encryptText.size)
                // The IV goes first, so a reader can split off 12 bytes before decrypting; a
                // 16-byte ID gives 12 + 16 + 16 = 44 bytes, or 60 Base64 characters.
                combined.put(iv)
                combined.put(encryptText)

                // 编码为Base64
                base64Text = String(Base64.encodeBase64(combined.array()))
            } catch (ex: java.lang.Exception) {
                android.util.Log.e("AESUtil", "AESGCM256加密文本处理失败,error:$ex")
            }
            return base64Text
        }
        device = "Android"
        this.mac = deviceId
        this.language = language
        this.package_name = packageName
        this.app_version = appVersion
        this.org = "svpn"
        this.channel = "google"
        // A null from getBase64Enc makes this !! throw, so constructing any request fails when the
        // encryption fails.
        this.uuid = getBase64Enc(uuidText)!!
    }
}
