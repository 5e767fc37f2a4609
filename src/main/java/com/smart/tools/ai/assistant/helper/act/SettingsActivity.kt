/*
 * Settings screen that binds activity_settings by hand, sets the toolbar title and version text,
 * and turns each row into an action: the rate dialog, a share sheet, the privacy policy page or
 * the feedback screen. onCreate must finish the bind before init(), because init reads the
 * lateinit binding for every listener.
 */
package com.smart.tools.ai.assistant.helper.act

import app.ads.MainFuncTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.chat.ui.StatusBarActivity
import com.smart.tools.ai.assistant.helper.R
import databinding.ActivitySettingsBinding
import databinding.IncludeChatBinding
import dialog.RateDialog
import ext.setOnSafeClick

class SettingsActivity : StatusBarActivity() {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Built on the first Rate us tap and reused for later taps.
     */
    private var rateDialog: RateDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Holds the ID being checked so the exception names the first view that was null; each
        // step sets it before its lookup.
        var missingId = 2131362140
        // Binds the layout by hand; the first missing view ends in a NullPointerException
        run bind@{
            val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362140)
            if (toolbarView != null) {
                // The toolbar include gets its own binding, which provides the tvTitle and ivBack
                // used in init.
                val includeToolbar = IncludeChatBinding.bind(toolbarView)
                missingId = R.id.ll_feedback
                val llFeedback = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_feedback)
                if (llFeedback != null) {
                    missingId = R.id.ll_privacy_policy
                    val llPrivacyPolicy = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_privacy_policy)
                    if (llPrivacyPolicy != null) {
                        missingId = R.id.ll_rate_us
                        val llRateUs = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_rate_us)
                        if (llRateUs != null) {
                            missingId = R.id.ll_share_app
                            val llShareApp = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_share_app)
                            if (llShareApp != null) {
                                missingId = 2131362705
                                val tvVersion = ViewBindings.findChildViewById<TextView>(view, 2131362705)
                                if (tvVersion != null) {
                                    // The cast assumes the root of activity_settings is a
                                    // LinearLayout; any other root type throws ClassCastException
                                    // here.
                                    binding = ActivitySettingsBinding(
                                        view as LinearLayout,
                                        includeToolbar,
                                        llFeedback,
                                        llPrivacyPolicy,
                                        llRateUs,
                                        llShareApp,
                                        tvVersion
                                    )
                                    return@bind
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup above returned null.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        setContentView(binding.root)
        init()
    }

    fun init() {
        binding.includeToolbar.tvTitle.text = getString(R.string.main_settings)
        // The back arrow uses the normal back handling rather than calling finish directly.
        binding.includeToolbar.ivBack.setOnSafeClick {
            onBackPressed()
        }

        // The version text is a fixed literal rather than being read from package info.
        val versionName = "1.0.7"
        binding.tvVersion.text = versionName
        binding.llRateUs.setOnSafeClick {
            if (rateDialog == null) rateDialog = RateDialog(this)
            rateDialog!!.show(binding.root)
        }

        binding.llShareApp.setOnSafeClick {
            MainFuncTracker.sendEvent("event_share_app")
            // Sends a plain-text ACTION_SEND with the store link formatted into
            // R.string.share_content. If startActivity throws, for example
            // ActivityNotFoundException when no app handles the intent, the try swallows it.
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(
                        R.string.share_content,
                        "https://play.google.com/store/apps/details?id=com.smart.tools.ai.assistant.helper"
                    )
                )
                startActivity(intent)
            } catch (e: Exception) {
                // ignore
            }
        }

        binding.llPrivacyPolicy.setOnSafeClick {
            // WebActivity receives the page title and the address to load as the "title" and
            // "content_url" extras.
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", getString(R.string.main_privacy_policy))
            intent.putExtra("content_url", "https://app-site.example/privacy/")
            startActivity(intent)
        }

        binding.llFeedback.setOnSafeClick {
            // Sends the feedback event before opening the feedback screen.
            MainFuncTracker.sendEvent("event_click_feedback")
            val intent = Intent(this, FeedbackActivity::class.java)
            startActivity(intent)
        }
    }
}
