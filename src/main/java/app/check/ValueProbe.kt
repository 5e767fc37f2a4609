package app.check

import app.crash.CrashGuard
import app.model.ModelPredictor

/**
 * Runs the on-device model on a single text value.
 */
object ValueProbe {

    @JvmField
    var initialized = false

    @JvmField
    var disabled = false

    /**
     * Returns true unless the model labels [value] as "none". Failures are
     * reported through [CrashGuard].
     */
    fun checkValue(value: String?): Boolean {
        // A CrashGuard-disabled probe reports false before the model runs.
        if (CrashGuard.isDisabled(this)) return false
        val skipped = try {
            CrashGuard.isDisabled(this)
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            return false
        }
        var result: String? = null
        if (!skipped) {
            try {
                // The model gets a single row of 30 zeros as its numeric input, beside the text.
                val dims = FloatArray(30) { 0f }
                val reply = ModelPredictor.predict(1, arrayOf(dims), arrayOf(value))
                // A null reply or a null first label counts as "none", which makes the result
                // false.
                result = if (reply != null) reply[0] ?: "none" else "none"
            } catch (t: Throwable) {
                try {
                    CrashGuard.report(this, t)
                } catch (e: Throwable) {
                    CrashGuard.report(this, e)
                    return false
                }
            }
        }
        // If prediction threw and was reported, result stays null, so the method returns true.
        return "none" != result
    }
}
