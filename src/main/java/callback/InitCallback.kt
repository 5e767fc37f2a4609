package callback

import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.appevents.l_2

/**
 * AppLovin's init answer; kind tells which caller started it (ChatApp passes 15).
 */
class InitCallback(private val kind: Int) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        if (l_2.b) {
            Log.d("LOLAds-inst", "max init complete: $kind")
        }
    }
}
