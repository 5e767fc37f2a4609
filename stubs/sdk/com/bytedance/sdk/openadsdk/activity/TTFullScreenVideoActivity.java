// Stand-in for Pangle's full-screen video activity: a plain ad screen, named so the app can tell ad activities apart.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTFullScreenVideoActivity extends Activity {
}
