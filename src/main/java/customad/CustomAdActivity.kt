package customad

import android.app.Activity

/**
 * The app's own full-screen ad screen; AdActivityManager counts it among the ad activities.
 */
open class CustomAdActivity : Activity()
