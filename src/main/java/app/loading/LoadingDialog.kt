/*
 * Shows a centered loading dialog that back presses and outside taps cannot close, with a cancel
 * button hidden until a coroutine started in show reveals it after ten seconds. Tapping that
 * button dismisses the dialog and finishes the owning activity. show, cancel and dismiss share the
 * job field and stop any timer still running.
 */
package app.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import databinding.LoadingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ext.setOnSafeClick

class LoadingDialog(private val activity: Activity) :
    Dialog(activity, 2132017472) {

    private val context: Context = getContext()

    private lateinit var binding: LoadingBinding

    /**
     * The pending reveal timer, replaced on each show so a closed dialog is not touched after the
     * wait.
     */
    private var job: Job? = null

    override fun cancel() {
        super.cancel()
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With both blocked, the delayed button is the user's only way out.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        binding = LoadingBinding.inflate(LayoutInflater.from(context));
        this.window?.let {
            val wlp = it.attributes
            wlp.gravity = Gravity.CENTER
            it.attributes = wlp
        }
        setContentView(binding.root)

        binding.let {
            it.btnCancel.setOnSafeClick {
                dismiss()
                if (!activity.isDestroyed) {
                    activity.finish()
                }
            }
        }
    }

    override fun show() {
        super.show()
        // Stops an earlier timer so repeated shows never leave two reveals running.
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        binding.apply {
            btnCancel.visibility = View.GONE
        }
        // Let the user cancel only after loading has taken ten seconds
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(10000)
            // Skips the reveal if the dialog was hidden during the wait.
            if (isShowing)
                binding.let {
                    it.btnCancel.visibility = View.VISIBLE
                }

        }
    }
}
