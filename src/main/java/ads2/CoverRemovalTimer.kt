/*
 * Counts down for millisInFuture and then detaches the cover view from its container; the
 * one-second ticks do nothing.
 */
package ads2

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.facebook.appevents.l_2

class CoverRemovalTimer(
    millisInFuture: Long,
    val cover: View,
    val container: FrameLayout,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        if (l_2.b) {
            Log.d("LOLAds-inst", "cover removeCoverView")
        }
        try {
            // A failed removal is caught, so the timer's finish callback never throws.
            container.removeView(cover)
        } catch (e: Exception) {
            if (l_2.b) {
                e.printStackTrace()
            }
        }
    }

}
