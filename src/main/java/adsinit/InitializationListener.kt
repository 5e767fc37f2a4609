/*
 * Receives the AdMob SDK's init-complete callback and logs it only while the ad log switch l_2.b
 * is on; the status passed in is not inspected.
 */
package adsinit

import android.util.Log
import com.facebook.appevents.l_2
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        if (l_2.b) {
            Log.d("LOLAds-inst", "admob init complete")
        }
    }
}
