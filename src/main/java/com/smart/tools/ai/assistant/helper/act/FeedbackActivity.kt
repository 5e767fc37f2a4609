/*
 * Collects feedback text and, when it is not empty, hands it to a mail app picked from a system
 * chooser; the screen sends nothing itself. onCreate inflates the binding before init wires the
 * back and OK clicks.
 */
package com.smart.tools.ai.assistant.helper.act

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.smart.tools.ai.assistant.helper.R
import databinding.FeedbackBinding
import extensions.onClick
import app.chat.ui.StatusBarActivity

class FeedbackActivity : StatusBarActivity() {

    private lateinit var binding: FeedbackBinding

    private fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.Back)
        binding.includeTitle.ivBack.onClick {
            onBackPressed()
        }
        binding.rlOk.onClick {
            val str = binding.etFeedback.text
            // TextUtils.isEmpty is true for null or zero length, so a tap with a blank field does
            // nothing, yet text made only of spaces still passes.
            if (!TextUtils.isEmpty(str)) {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                sendIntent.putExtra(Intent.EXTRA_TEXT, str.toString())
                // The message/rfc822 type narrows the chooser toward mail clients.
                sendIntent.type = "message/rfc822"//设置邮件格式
                sendIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("feedback@mail.example")
                ) // 接收人
                startActivity(Intent.createChooser(sendIntent, getString(R.string.ChooseEmailClient)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
