// Stand-in for AdColony's interstitial activity: a plain ad screen, named so the app can tell ad activities apart.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyInterstitialActivity extends Activity {
}
