/*
 * Receives the Uri produced by the share image pipeline and opens the system share chooser with it
 * as an image stream. The subscription is added to the activity's disposables, which are created
 * here if absent. Both a value and an error hide the loading layout, and an error also shows a
 * short toast.
 */
package app.chat.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.smart.tools.ai.assistant.helper.R
import com.smart.tools.ai.assistant.helper.act.HistoryChatActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class ShareResultObserver(private val activity: HistoryChatActivity) : Observer<Uri> {

    override fun onSubscribe(d: Disposable) {
        if (activity.disposables == null) {
            activity.disposables = CompositeDisposable()
        }
        activity.disposables!!.add(d)
    }

    override fun onNext(t: Uri) {
        activity.binding.layoutLoading.root.visibility = View.GONE
        //跳转至分享界面
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, t)
        // createChooser makes the system show its app picker each time instead of using a default
        // target.
        activity.startActivity(Intent.createChooser(shareIntent, ""))
    }

    override fun onError(e: Throwable) {
        Toast.makeText(activity, R.string.share_error, Toast.LENGTH_SHORT).show()
        activity.binding.layoutLoading.root.visibility = View.GONE
    }

    override fun onComplete() {
    }
}
