/*
 * Runs ChatApp under Robolectric against a local HTTP server started once for the class, then
 * checks what the app's start leaves in the chat_mate preferences and how its API service reports
 * results. Each test first waits until the start has stored its counts, because the login or
 * refresh finishes after onCreate returns. tearDown stops Koin so the next test's application
 * start can register its modules again. The refresh test deletes the marker key and calls onCreate
 * a second time, so the wait sees the new start. The uuid test decrypts the request field by hand
 * to match it against the device id.
 */
package com.smart.tools.ai.assistant.helper

import android.content.Context
import app.ads.UserSession
import app.prefs.DeviceIdProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.smart.tools.ai.assistant.helper.network.model.LoginRequest
import com.smart.tools.ai.assistant.helper.network.model.RegisterRequest
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * App start, Koin wiring and the server API, through ChatApp against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class NetTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    /**
     * A getter rather than a stored value: Robolectric gives each test its own application, so
     * this reads the current one on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ChatApp
    /**
     * The same preferences file that every session and count assertion below reads.
     */
    private val prefs get() = app.getSharedPreferences("chat_mate", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        // Stops the global Koin context that ChatApp.onCreate started; Koin refuses a second start
        // while one is still running.
        stopKoin()
    }

    // ChatApp.onCreate ends by storing the seven counts (incentive_used last) after the login or
    // refresh.
    private fun awaitStart() = awaitOnMain(what = "counts stored") {
        // Only the key's presence is tested, so any stored value ends the wait.
        if (prefs.contains("incentive_used")) true else null
    }

    @Test
    fun newUserStartStoresSessionAndCounts() {
        awaitStart()
        assertTrue(UserSession.isUserLoggedIn())
        assertEquals("Bearer", prefs.getString("user_token_type", ""))
        // The expiry is stored in seconds, so the current time in milliseconds is divided by 1000
        // before the comparison.
        assertTrue(prefs.getLong("user_token_exp", 0) > System.currentTimeMillis() / 1000)
        assertTrue(prefs.getLong("user_id", 0) > 0)
        // A default of -1 makes a missing key fail the check instead of matching a stored zero.
        assertEquals(3, prefs.getInt("new_user_gift_count", -1))
        assertEquals(2, prefs.getInt("daily_gift_count", -1))
    }

    @Test
    fun loggedInStartSendsAuthorizationAndSavesRefreshedSession() {
        awaitStart()
        val oldToken = prefs.getString("user_access_token", "")!!
        val userId = prefs.getLong("user_id", 0)
        // Removing the marker makes awaitStart below wait for the second start instead of
        // returning at once on the first start's key.
        prefs.edit().remove("incentive_used").commit()

        // A second start with the stored session takes the refresh branch.
        app.onCreate()
        awaitStart()

        // The server refreshes only the user the Authorization header names, and drops the old token.
        assertNotEquals(oldToken, prefs.getString("user_access_token", ""))
        assertEquals(userId, prefs.getLong("user_id", 0))
        // Calls buildService directly with an explicit header map, so the request carries the old
        // token rather than the refreshed one now stored.
        val old = app.apiService.value.buildService()
            .getConversationCount(mapOf("Authorization" to "Bearer $oldToken")).blockingFirst()
        assertEquals(401, old.code())
    }

    @Test
    fun httpErrorBecomesFailedResultWithServersApiErrorCode() {
        awaitStart()
        // A malformed token in preferences makes the next authorized call fail.
        prefs.edit().putString("user_access_token", "not-a-token").commit()

        val result = app.apiService.value.getConversationCount().blockingFirst()

        assertFalse(result.success)
        assertEquals(401, result.code)
        // The HTTP status (401) and the API's own error code from the body (40101) are reported
        // separately.
        assertEquals(40101, result.apiError?.code)
    }

    @Test
    fun expiredSessionIsDroppedSoTheAppLogsInAgain() {
        awaitStart()
        assertTrue(UserSession.isUserLoggedIn())
        // One second in the past, so the stored session counts as expired on the next check.
        prefs.edit().putLong("user_token_exp", System.currentTimeMillis() / 1000 - 1).commit()

        // Only reading the login state is enough to clear the session: the asserts below show
        // user_id reset to 0 and the token cleared.
        assertFalse(UserSession.isUserLoggedIn())
        assertEquals(0L, prefs.getLong("user_id", -1))
        assertEquals("", prefs.getString("user_access_token", null))
    }

    @Test
    fun requestUuidDecryptsToTheDeviceIdWithTheSameKey() {
        awaitStart()
        // The request is serialized with Gson as the app would send it, then parsed back so its
        // fields can be read.
        val json = JsonParser.parseString(Gson().toJson(LoginRequest())).asJsonObject
        val bytes = Base64.getDecoder().decode(json["uuid"].asString)
        // The AES key is the SHA-256 digest of a fixed string, which gives 32 bytes and therefore
        // AES-256.
        val key = MessageDigest.getInstance("SHA-256").digest("YOUR_AES_KEY".toByteArray())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 12-byte IV, then ciphertext and tag.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, bytes, 0, 12))
        // Decrypts from offset 12 to the end. doFinal also checks the 128-bit tag, so a wrong key
        // or altered bytes throw here instead of returning garbage.
        val plain = String(cipher.doFinal(bytes, 12, bytes.size - 12))

        assertEquals(DeviceIdProvider.deviceId, plain)
        // mac carries the same plain device id that uuid carries encrypted.
        assertEquals(plain, json["mac"].asString)
        assertEquals("login", json["type"].asString)
    }

    @Test
    fun registerRequestWithItsNullDefaultsHashesLikeItsEquals() {
        awaitStart()
        // Two default instances must be equal and must hash alike even though their fields are
        // null; HashMap and HashSet depend on this.
        assertEquals(RegisterRequest(), RegisterRequest())
        assertEquals(RegisterRequest().hashCode(), RegisterRequest().hashCode())
    }
}
