/*
 * Shows a splash screen that fades in an image over 1.5 seconds and then runs a progress-bar
 * countdown; when it ends or the skip button is tapped, it opens MainActivity and closes itself. A
 * main-thread handler carries both the navigation and the reveal of the skip button, so every path
 * to MainActivity goes through message 1. On each countdown tick, if any of three interstitial
 * slots is ready, the countdown is cancelled and the bar is filled quickly. An interstitial is
 * then shown if the screen is visible, and closing the ad triggers navigation. The adShown,
 * adClosed, finishing and visible flags are shared between these listeners and the lifecycle
 * callbacks.
 */
package com.smart.tools.ai.assistant.helper.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ads.AdValidator
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.smart.tools.ai.assistant.helper.ChatApp
import databinding.SplashBinding
import app.ads.AdDisplayHelper
import java.lang.ref.WeakReference
import listener.AdListener
import model.AdType
import app.chat.ui.StatusBarActivity
import views.ViewLookup

class SplashAct : StatusBarActivity() {

    lateinit var binding: SplashBinding
    // Activity.setVisible(boolean) already has the setter's default JVM name.
    @set:JvmName("setSplashVisible")
    var visible: Boolean = true
    var adShown: Boolean = false
    /**
     * Set once an interstitial closes; onResume checks it to send the navigation message again.
     */
    var adClosed: Boolean = false
    /**
     * Set by the countdown listener before it cancels the countdown. This stops
     * SplashAnimEndListener from navigating on that cancel and keeps the fast-fill branch from
     * running twice.
     */
    var finishing: Boolean = false
    /**
     * Default only; init() replaces it with 10000 before the bar and countdown read it.
     */
    @JvmField var maxProgressMs: Long = 8000L
    /**
     * When false, the countdown always runs its full length and no interstitials are preloaded.
     */
    var autoProgress: Boolean = true   // true: 走欢迎页进度逻辑

    /**
     * Holds the activity weakly, so queued messages do not keep a finished splash in memory, and
     * ignores messages once it is destroyed.
     */
    class SplashHandler(private val activityRef: WeakReference<SplashAct>) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef.get()?.takeIf { !it.isDestroyed }?.let { splashAct ->
                when (msg.what) {
                    1 -> {
                        // Clears any other queued navigation messages at this moment, for example
                        // from a skip tap plus the countdown end.
                        removeMessages(1)
                        splashAct.startActivity(Intent(splashAct, MainActivity::class.java))
                        splashAct.finish()
                    }

                    2 -> {
                        // Sent with a one-second delay after the fast fill, so the skip button
                        // appears only once the ad path has started.
                        splashAct.binding.skipLayout.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }
    }

    val handler: SplashHandler = SplashHandler(WeakReference(this))

    /**
     * Ends the normal countdown by navigating. ValueAnimator.cancel() also calls onAnimationEnd,
     * so the finishing check stops a cancelled countdown from navigating here.
     */
    class SplashAnimEndListener(private val act: SplashAct) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            act.takeIf { !it.isDestroyed && !act.finishing }?.let {
                act.handler.sendEmptyMessage(1)
            }
        }
    }

    /**
     * 初始化跳过按钮、进度条并启动渐显动画
     */
    fun init() {
        // The bar maximum and the countdown duration are both taken from this value, so the bar is
        // full exactly when the countdown ends.
        maxProgressMs = 10_000L

        // 跳过按钮
        binding.skipLayout.setOnClickListener {
            handler.sendEmptyMessage(1)
        }
        // 进度条
        binding.progressBar.setMax(maxProgressMs.toInt())
        binding.splashImage.alpha = 0f
        binding.splashImage.animate()
            .alpha(1f)
            .withEndAction {
                // 渐显结束后开始倒计时，插屏就绪后弹出广告
                val totalMillis = maxProgressMs
                // Counts in milliseconds: the animated value goes from 0 to 10000 over 10000 ms,
                // so each tick's value is the elapsed time.
                val animator = ValueAnimator.ofInt(0, totalMillis.toInt()).apply {
                    duration = totalMillis
                    interpolator = LinearInterpolator()
                }
                // Adds the countdown listener before the end listener. Ticks can therefore cancel
                // this animator before its natural end.
                animator.addUpdateListener(SplashCountdownListener(this, animator))
                animator.addListener(SplashAnimEndListener(this))
                animator.start()
            }
            .setDuration(1500L)
            .start()
    }

    /**
     * Only mirrors the fast-fill animator onto the bar; it does no ad checks.
     */
    class SplashProgressUpdater(private val act: SplashAct) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            act.takeIf { !it.isDestroyed }?.let {
                val value = animation.animatedValue as Int
                act.binding.progressBar.setProgress(value)
            }
        }
    }

    /**
     * Runs when the fast fill finishes. It starts the skip-button timer and may show an
     * interstitial whose close navigates.
     */
    class SplashAdAnimEndListener(private val act: SplashAct) : AnimatorListenerAdapter() {
        class SplashInterstitialAdListener(private val act: SplashAct) : AdListener {
            override fun onAdLoaded() {}
            override fun onAdShown(adType: AdType) {
                act.adShown = true
            }
            override fun onAdClicked() {}
            override fun onAdClosed() {
                act.adClosed = true
                act.handler.sendEmptyMessage(1)
            }
            override fun onAdError() {}
            override fun onAdHidden() {}
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            act.takeIf { !act.isDestroyed }?.let {
                act.handler.sendEmptyMessageDelayed(2, 1_000L)
                // No ad is shown while paused, because onPause clears visible.
                if (act.visible && AdDisplayHelper.isInstEnabled()) {
                    AdDisplayHelper.showInstAd(act, SplashInterstitialAdListener(act))
                }
            }
        }
    }

    class SplashCountdownListener(private val act: SplashAct, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            act.takeIf { !it.isDestroyed }?.let {
                val value = animation.animatedValue as Int
                act.binding.progressBar.setProgress(value)
                // Checked on every tick; all three slot keys are tried, and any ready one
                // qualifies.
                when (act.autoProgress && !act.finishing &&
                    (AdValidator.isAdReady("inst_1") || AdValidator.isAdReady("inst_2") || AdValidator.isAdReady("inst_3"))) {
                    // 完全使用欢迎页逻辑 且 还没完成倒计时 且 插屏就绪
                    true -> {
                        act.finishing = true
                        animator.cancel()
                        // The new animator fills from the current value up to the same 10000
                        // ceiling.
                        val nextMaxProgressMs = act.maxProgressMs.toInt()
                        // 当前进度
                        val start = value
                        // The remaining time is shrunk eightfold: at a tick value of 2000, remain
                        // is (10000 - 2000) / 8 = 1000 ms.
                        val remain = (act.maxProgressMs - start) / 8
                        ValueAnimator.ofInt(start, nextMaxProgressMs).apply {
                            // If the tick value already equals the maximum, remain is 0, so a 10
                            // ms duration is used instead.
                            duration = if (remain <= 0) 10L else remain
                            interpolator = LinearInterpolator()
                            addUpdateListener(SplashProgressUpdater(act))
                            addListener(SplashAdAnimEndListener(act))
                            this.start()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    class SplashAdListener(private val act: SplashAct) : AdListener {
        override fun onAdLoaded() {}
        override fun onAdShown(adType: AdType) {
            act.adShown = true
        }
        override fun onAdClicked() {}
        override fun onAdClosed() {
            act.adClosed = true
            act.handler.sendEmptyMessage(1)
        }
        override fun onAdError() {}
        override fun onAdHidden() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the binding by hand. Each required child is looked up, and a missing one throws
        // with its resource name.
        val view = layoutInflater.inflate(2131558435, null, false)
        val splashImage = ViewLookup.findChildView(2131362162, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362162))
        // Checked for presence only; it is not stored in the binding.
        ViewLookup.findChildView(2131362196, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362196))
        val progressBar = ViewLookup.findChildView(2131362496, view) as RoundCornerProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362496))
        val skipLayout = ViewLookup.findChildView(2131362523, view) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362523))
        val spaceView = ViewLookup.findChildView(2131362713, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362713))
        val root = view as FrameLayout
        binding = SplashBinding(root, splashImage, progressBar, skipLayout, spaceView)
        setContentView(root)
        // init() must run after binding is set, because it wires the skip button and bar through
        // it.
        init()
        // 插屏均未就绪时预加载
        if (autoProgress &&
            !(AdValidator.isAdReady("inst_1") || AdValidator.isAdReady("inst_2") || AdValidator.isAdReady("inst_3"))) {
            // Starts loading interstitials only when none is ready yet, so a later countdown tick
            // can find one and shorten the wait.
            ChatApp.instance.loadInterstitials()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(2)
        // Sent after the activity is destroyed, so the handler's isDestroyed check discards it.
        handler.sendEmptyMessage(1)
    }

    override fun onPause() {
        super.onPause()
        // Tracks visibility for the ad check in SplashAdAnimEndListener.
        visible = false
    }

    override fun onResume() {
        super.onResume()
        visible = true
        // 已关闭广告, 再跳转
        if (adClosed) {
            // Covers an ad that closed while this screen was in the background, by navigating
            // again on return.
            handler.sendEmptyMessage(1)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    // 欢迎页屏蔽返回键
    override fun onBackPressed() {}
}
