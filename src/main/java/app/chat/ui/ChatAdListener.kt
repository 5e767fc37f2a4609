/*
 * Reacts to ad events for the chat screen. When an ad loads, it sends a chat request through the
 * activity's repository. The result goes through RequestTransformer and LogResponseHandler on an
 * IO thread, then reaches ChatLoadHandler on the main thread, which hides the loading layout and
 * picks a toast from the response's success flag. A failed or closed ad only dismisses the loading
 * dialog, and a failure also shows an error toast.
 */
package app.chat.ui

import admodel.AdType
import ads.AdListener
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.network.LogResponseHandler
import app.network.UserRepository
import app.prefs.PrefsStore
import toast.ToastHelper
import com.smart.tools.ai.assistant.helper.R
import com.smart.tools.ai.assistant.helper.act.ChatActivity
import com.smart.tools.ai.assistant.helper.network.model.BaseRequest
import chat.transform.ChatResponse
import chat.transform.RequestTransformer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 广告监听
 */
class ChatAdListener(private val activity: ChatActivity) : AdListener {

    override fun onAdLoaded(adType: AdType) {
        val repository = activity.userRepository.value
        val service = repository.buildService()
        val request = BaseRequest()
        val headers = hashMapOf<String, String>()
        // The Authorization header is added only when a token is stored: type "Bearer" and token
        // "abc" give "Bearer abc", and with no token the request carries no headers.
        PrefsStore.apply {
            val token = getString2("user_access_token")
            val type = getString2("user_token_type")
            if (!TextUtils.isEmpty(token)) {
                headers["Authorization"] = "$type $token"
            }
        }
        // The work runs on the IO scheduler and is observed on the main thread so ChatLoadHandler
        // can touch views. The disposables!! call throws if the activity has not created its set
        // before an ad loads.
        RequestTransformer.transform(service.chat(request, headers), repository.gson)
            .doOnNext(LogResponseHandler)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChatLoadHandler(activity)).also { activity.disposables!!.add(it) }
    }

    override fun onAdFailedToLoad() {
        activity.loadingDialog?.dismiss()
        ToastHelper.makeToastFromResource(activity, R.string.load_ad_error).show()
    }

    override fun onAdImpression() {}

    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        activity.loadingDialog?.dismiss()
    }

    /**
     * 数据加载处理
     */
    class ChatLoadHandler(private val activity: ChatActivity) : (ChatResponse) -> Unit {

        override fun invoke(data: ChatResponse) {
            //取消显示loading界面
            activity.binding.layoutLoading.root.visibility = View.GONE
            //如果请求成功
            if (data.success) {
                activity.binding.llEndGetMore.visibility = View.GONE
                ToastHelper.makeToast(
                    activity, activity.getString(R.string.usage_limit_toast),
                    AppCompatResources.getDrawable(activity, R.drawable.ic_dialog_error),
                    ContextCompat.getColor(activity, R.color.toast_error),
                    ContextCompat.getColor(activity, R.color.white),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                ToastHelper.makeToastFromResource(activity, R.string.load_error).show()
            }
        }
    }
}
