/*
 * Thin wrapper over an MBSplashHandler: each call forwards to the handler and does nothing while
 * splashHandler is null, so the handler must be assigned first.
 */
package app.splash

import android.widget.RelativeLayout
import app.splashlistener.SplashAdListener
import com.mbridge.msdk.out.MBSplashHandler

class SplashHandlerWrapper {
    /**
     * Assigned from outside; destroy does not clear it.
     */
    var splashHandler: MBSplashHandler? = null

    fun setLoadListener(loadListener: SplashAdListener?) {
        splashHandler?.setSplashLoadListener(loadListener)
    }

    fun setShowListener(showListener: SplashAdListener?) {
        splashHandler?.setSplashShowListener(showListener)
    }

    fun show(container: RelativeLayout?) {
        splashHandler?.show(container)
    }

    fun preLoad() {
        splashHandler?.preLoad()
    }

    fun destroy() {
        splashHandler?.onDestroy()
    }

    fun preLoadByToken(token: String) {
        splashHandler?.preLoadByToken(token)
    }
}
