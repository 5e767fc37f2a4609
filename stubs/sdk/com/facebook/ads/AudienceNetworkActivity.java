// Stand-in for Audience Network's ad activity: a plain ad screen, named so the app can tell ad activities apart.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
