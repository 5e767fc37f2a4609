// Stand-in for Mintegral's reward video activity: a plain ad screen, named so the app can tell ad activities apart.
package com.mbridge.msdk.reward.player;

import android.app.Activity;

public class MBRewardVideoActivity extends Activity {
}
