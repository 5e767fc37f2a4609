/*
 * Home screen that binds activity_main by hand, then sends taps to the chat, history and settings
 * screens. onCreate must finish the bind before init(), because every click handler reads the
 * lateinit binding. Each tap first calls AppInitializer.init with its own tag. The five grid tiles
 * also record that tag with MainFuncTracker and open ChatActivity with a preset prompt in
 * "extra_input" and the tag in "extra_type". Launches are counted in PrefsStore so a one-time
 * event fires at the fifth open, and a back press either shows the RateDialog once per day or
 * needs a second press within three seconds to exit.
 */
package com.smart.tools.ai.assistant.helper.act

import app.ads.AppInitializer
import app.ads.MainFuncTracker
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.chat.ui.StatusBarActivity
import com.smart.tools.ai.assistant.helper.ChatApp
import com.smart.tools.ai.assistant.helper.R
import com.smart.tools.ai.assistant.helper.view.RadiusCardView
import databinding.ActivityMainBinding
import databinding.IncludeGridBinding
import db.AppDatabase
import dialog.RateDialog
import ext.setOnSafeClick
import org.koin.android.ext.android.inject
import app.prefs.PrefsStore
import toast.ToastHelper

class MainActivity : StatusBarActivity() {
    /**
     * Created on the first back press that triggers the rate prompt, then reused; onDestroy
     * dismisses it if it exists.
     */
    private var rateDialog: RateDialog? = null
    /**
     * Koin's inject() resolves the database lazily, on first access; onCreate only touches it
     * inside a try block.
     */
    private val dbLazy: AppDatabase by inject()
    /**
     * Assigned only inside the bind block of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Holds the ID of the view being checked, and each step sets it before its lookup, so the
        // exception below names the first view that was null.
        var missingId = 2131362030
        // Binds the layout by hand; the first missing view ends in a NullPointerException
        run bind@{
            if (ViewBindings.findChildViewById<RadiusCardView>(view, 2131362030) != null) {
                missingId = R.id.iv_history
                val ivHistory = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_history)
                if (ivHistory != null) {
                    missingId = 2131362165
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362165) != null) {
                        missingId = R.id.iv_settings
                        val ivSettings = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_settings)
                        if (ivSettings != null) {
                            missingId = 2131362525
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362525) != null) {
                                missingId = R.id.tv_start_chat
                                val tvStartChat = ViewBindings.findChildViewById<TextView>(view, R.id.tv_start_chat)
                                if (tvStartChat != null) {
                                    missingId = 2131362712
                                    // The grid container is only checked for presence; its five
                                    // tiles are then looked up inside it rather than in the root.
                                    val gridView = ViewBindings.findChildViewById<View>(view, 2131362712)
                                    if (gridView != null) {
                                        // Separate tracker for the inner chain, so a missing tile
                                        // is reported by its own ID through the grid's resources
                                        // instead of by the outer missingId.
                                        var gridMissingId = R.id.fl_correct_your_text
                                        val flCorrectYourText = ViewBindings.findChildViewById<FrameLayout>(
                                            gridView, R.id.fl_correct_your_text
                                        )
                                        if (flCorrectYourText != null) {
                                            gridMissingId = R.id.fl_create_short
                                            val flCreateShort = ViewBindings.findChildViewById<FrameLayout>(
                                                gridView, R.id.fl_create_short
                                            )
                                            if (flCreateShort != null) {
                                                gridMissingId = R.id.fl_keyword_passage
                                                val flKeywordPassage = ViewBindings.findChildViewById<FrameLayout>(
                                                    gridView, R.id.fl_keyword_passage
                                                )
                                                if (flKeywordPassage != null) {
                                                    gridMissingId = R.id.fl_paraphrase_passage
                                                    val flParaphrasePassage =
                                                        ViewBindings.findChildViewById<FrameLayout>(
                                                            gridView, R.id.fl_paraphrase_passage
                                                        )
                                                    if (flParaphrasePassage != null) {
                                                        gridMissingId = R.id.fl_translate
                                                        val flTranslate = ViewBindings.findChildViewById<FrameLayout>(
                                                            gridView, R.id.fl_translate
                                                        )
                                                        if (flTranslate != null) {
                                                            val grid = IncludeGridBinding(
                                                                flCorrectYourText,
                                                                flCreateShort,
                                                                flKeywordPassage,
                                                                flParaphrasePassage,
                                                                flTranslate
                                                            )
                                                            // The cast assumes the root of activity_main is a
                                                            // RelativeLayout; any other root type throws
                                                            // ClassCastException here.
                                                            binding = ActivityMainBinding(
                                                                view as RelativeLayout,
                                                                ivHistory,
                                                                ivSettings,
                                                                tvStartChat,
                                                                grid
                                                            )
                                                            // Leaves the run block normally; reaching either
                                                            // throw below means some lookup returned null.
                                                            return@bind
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached only when the grid exists but one of its tiles
                                        // does not. For example, if fl_keyword_passage is absent,
                                        // gridMissingId still holds R.id.fl_keyword_passage, and
                                        // that resource name appears in the message.
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                gridView.resources.getResourceName(gridMissingId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a root-level view or the grid itself is missing; missingId holds the
            // last ID that was set.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        setContentView(binding.root)

        // Reads the stored launch count (default 0) and writes it back plus one, so the first
        // launch stores 1. Note that putInt2 takes the value first and the key second.
        var openCount = PrefsStore.getPrefs(ChatApp.instance).getInt("app_open_count", 0) + 1
        PrefsStore.putInt2(openCount, "app_open_count")
        try {
            // The check uses the count re-read from prefs rather than the local sum.
            openCount = PrefsStore.getPrefs(ChatApp.instance).getInt("app_open_count", 0)
            // The flag makes the event fire once. At count 5 it sends the event and sets the flag,
            // and later counts of 6, 7 and up skip it. If prefs or tracking throw, the exception
            // is swallowed and onCreate goes on.
            if (openCount >= 5 && !PrefsStore.getBoolean2("app_open_5_times", false)) {
                MainFuncTracker.sendEvent("event_app_open_5times")
                PrefsStore.putBoolean2("app_open_5_times", true)
            }
        } catch (e: Exception) {
            // ignore
        }
        // Runs after setContentView, so binding is assigned before any listener is attached.
        init()

        try {
            val database = dbLazy
            // The upload runs on a new background thread only while the flag is false. The try
            // covers only reading the flag and starting the thread; exceptions thrown inside
            // uploadPhoneInfo happen on that thread and are not caught here.
            if (!PrefsStore.getBoolean2("is_upload_phone_info", false)) {
                Thread { database.uploadPhoneInfo() }.start()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Attaches one setOnSafeClick listener to each of eight views, and each handler calls
     * AppInitializer.init with a distinct "main_click-..." tag before it starts an activity.
     */
    fun init() {
        binding.tvStartChat.setOnSafeClick {
            AppInitializer.init(this, "main_click-start_chat")
            val intent = Intent(this, ChatActivity::class.java)
            startActivity(intent)
        }
        binding.ivSettings.setOnSafeClick {
            AppInitializer.init(this, "main_click-settings")
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
        binding.ivHistory.setOnSafeClick {
            AppInitializer.init(this, "main_click-history")
            // Only the history tap also sends a separate analytics event.
            MainFuncTracker.sendEvent("event_click_chat_record")
            val intent = Intent(this, HistoryActivity::class.java)
            startActivity(intent)
        }
        // The five tiles differ only in tag and prompt. Each records its tag with
        // recordMainFuncClick, then passes that tag as "extra_type" and a main_senn_input string
        // as "extra_input". For example, the keyword tile sends main_senn_input3 with
        // "main_click-keyword".
        binding.includeGrid.flCreateShort.setOnSafeClick {
            AppInitializer.init(this, "main_click-create_short")
            MainFuncTracker.recordMainFuncClick("main_click-create_short")
            val intent = Intent(Intent(this, ChatActivity::class.java)).apply {
                putExtra("extra_input", getString(R.string.main_senn_input2))
                putExtra("extra_type", "main_click-create_short")
            }
            startActivity(intent)
        }
        binding.includeGrid.flCorrectYourText.setOnSafeClick {
            AppInitializer.init(this, "main_click-correct")
            MainFuncTracker.recordMainFuncClick("main_click-correct")
            val intent = Intent(Intent(this, ChatActivity::class.java)).apply {
                putExtra("extra_input", getString(R.string.main_senn_input))
                putExtra("extra_type", "main_click-correct")
            }
            startActivity(intent)
        }
        binding.includeGrid.flTranslate.setOnSafeClick {
            AppInitializer.init(this, "main_click-translate")
            MainFuncTracker.recordMainFuncClick("main_click-translate")
            val intent = Intent(Intent(this, ChatActivity::class.java)).apply {
                putExtra("extra_input", getString(R.string.main_senn_input5))
                putExtra("extra_type", "main_click-translate")
            }
            startActivity(intent)
        }
        binding.includeGrid.flParaphrasePassage.setOnSafeClick {
            AppInitializer.init(this, "main_click-paraphrase")
            MainFuncTracker.recordMainFuncClick("main_click-paraphrase")
            val intent = Intent(Intent(this, ChatActivity::class.java)).apply {
                putExtra("extra_input", getString(R.string.main_senn_input4))
                putExtra("extra_type", "main_click-paraphrase")
            }
            startActivity(intent)
        }
        binding.includeGrid.flKeywordPassage.setOnSafeClick {
            AppInitializer.init(this, "main_click-keyword")
            MainFuncTracker.recordMainFuncClick("main_click-keyword")
            val intent = Intent(Intent(this, ChatActivity::class.java)).apply {
                putExtra("extra_input", getString(R.string.main_senn_input3))
                putExtra("extra_type", "main_click-keyword")
            }
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Dismisses the dialog, if one was ever created, before the activity is torn down.
        rateDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Time of the last back press that reached the exit logic. At 0, the first press is always
     * more than 3000 ms later, so it shows the toast.
     */
    private var lastBackPressTime = 0L

    override fun onBackPressed() {
        // The rate prompt comes first. When it is enabled (default true) and its stored time is
        // not today, the press shows the dialog, stores the current time and returns without
        // updating lastBackPressTime, so this happens at most once per calendar day.
        if (
            PrefsStore.getBoolean2("rate_guide_enable", true) &&
            !DateUtils.isToday(PrefsStore.getLong2("rate_guide_last_time"))
        ) {
            if (rateDialog == null) rateDialog = RateDialog(this)
            rateDialog!!.show(binding.root)
            PrefsStore.putLong2(System.currentTimeMillis(), "rate_guide_last_time")
            return
        }
        val currentTime = System.currentTimeMillis()
        // Double-press exit: a press more than 3000 ms after the last one shows the hint toast,
        // and one within 3000 ms calls finishAffinity. For example, presses at t=10000 and t=12000
        // are 2000 ms apart, so the second one exits; at t=10000 and t=14000, the second only
        // shows the toast again.
        if (currentTime - lastBackPressTime > 3000) {
            try {
                val text = ChatApp.instance.getString(R.string.toast_exit_app)
                val background = ContextCompat.getDrawable(this, R.drawable.bg_toast)
                val backgroundColor = ContextCompat.getColor(this, R.color.bg_card)
                val textColor = ContextCompat.getColor(this, R.color.black)
                val toast = ToastHelper.makeToast(
                    this,
                    text,
                    background,
                    backgroundColor,
                    textColor,
                    Toast.LENGTH_SHORT
                )
                toast.show()
            } catch (e: Exception) {
                // ignore
            }
        } else {
            finishAffinity()
        }
        // Updated on both branches, so each toast restarts the three-second window.
        lastBackPressTime = currentTime
    }
}
