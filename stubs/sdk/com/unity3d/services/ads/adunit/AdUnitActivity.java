// Stand-in for Unity Ads' ad activity: a plain ad screen, named so the app can tell ad activities apart.
package com.unity3d.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
