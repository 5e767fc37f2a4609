/*
 * Drives polling and timeouts for the loader on the given looper. A poll message clears the
 * loader's current ad, sets priorIndex to -1 and counts a new round. It then restarts the sequence
 * through loadNext and schedules the next poll after config.cycleInterval. A timeout message
 * abandons the current request and calls loadNext.
 */
package ads

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.facebook.appevents.l_2

class LoadHandler(private val loader:AdInstanceLoader,looper: Looper):Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == loader.pollMessage) {
            if (l_2.b) {
                Log.d("LOLAds-inst", "${loader.place} load 第 ${loader.requestCount.get()} 轮询请求, 时间间隔: ${loader.config.cycleInterval}")
            }
            try {
                loader.interstitialAd = null
                // With priorIndex at -1, callbacks from the previous round see a different index
                // and are treated as late.
                loader.priorIndex.set(-1)
                loader.requestCount.getAndIncrement()
                // Dropping any leftover timeout keeps it from firing against the new round.
                loader.handler?.removeMessages(loader.timeoutMessage)
                loader.loadNext()
            } catch (e: Exception) {
                if (l_2.b) {
                    Log.e("LOLAds-inst", "error: ${e.message ?: e.toString()}")
                    Log.d("LOLAds-inst", "error: ${e.message ?: e.toString()}")
                }
                e.printStackTrace()
            }
            // Rescheduling sits outside the try, so polling continues even when loadNext throws;
            // removing first keeps an extra poll from queueing.
            loader.handler?.removeMessages(loader.pollMessage)
            loader.handler?.sendEmptyMessageDelayed(loader.pollMessage, loader.config.cycleInterval)
        } else if (msg.what == loader.timeoutMessage) {
            if (l_2.b) {
                Log.d("LOLAds-inst", "${loader.place} load mCurPriorIndex: ${loader.priorIndex.get()} 的广告请求超时")
            }
            loader.handler?.removeMessages(loader.timeoutMessage)//首先移除广告超时消息
            loader.loadNext()
        }
    }
}
