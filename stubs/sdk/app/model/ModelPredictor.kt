// Stand-in for the Facebook SDK's on-device model manager. No model is downloaded here, so there is
// nothing to predict with and predict answers null.
package app.model

object ModelPredictor {
    fun predict(task: Int, dense: Array<FloatArray>, texts: Array<String?>): Array<String?>? = null
}
