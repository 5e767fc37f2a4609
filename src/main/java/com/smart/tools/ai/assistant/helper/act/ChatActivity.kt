package com.smart.tools.ai.assistant.helper.act

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.activity.b_2
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdCache
import ads.AdValidator
import app.ads.AdDisplayHelper
import app.chat.ChatAdapter
import app.chat.ui.ChatAdListener
import app.chat.ui.ChatViewModelAction
import app.chat.ui.CreateConversationHandler
import app.chat.ui.CreateConversationRetryHandler
import app.chat.ui.SendMessageCallback
import app.chat.ui.StatusBarActivity
import app.loading.LoadingDialog
import app.network.UserRepository
import chat.transform.ChatResult
import chat.transform.FunctionWrapper
import com.smart.tools.ai.assistant.helper.network.model.SendMessageRequest
import com.tordara.lib_room.entity.ChatBean
import com.tordara.lib_room.entity.ConversationBean
import data.ConversationRepository
import databinding.ActivityChatBinding
import dialog.ConfirmDialog
import extensions.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The chat screen. It creates a conversation on the server, sends each message and types out the
 * reply, offers an ad for more messages when the free ones are used up, and keeps the
 * conversation in the database.
 */
class ChatActivity : StatusBarActivity() {

    lateinit var binding: ActivityChatBinding
    var conversation: ConversationBean? = null
    // Given to the conversation as its chatList, so it must stay an ArrayList
    val messages = ArrayList<ChatBean>()
    var adapter: ChatAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var isSending = false
    var tipDialog: ConfirmDialog? = null
    var pendingDialog: ConfirmDialog? = null
    var promptDialog: ConfirmDialog? = null
    var loadingDialog: LoadingDialog? = null
    var disposables: CompositeDisposable? = null
    val userRepository: Lazy<UserRepository> = inject()
    private val repository: ConversationRepository by inject()

    /** Set by a task posted in onCreate, once the screen has been drawn. */
    @JvmField
    var ready = false

    private fun init() {
        binding.ivBack.onClick { onBackPressed() }
        binding.tvSend.onClick { sendMessage() }
        binding.llEndGetMore.onClick { checkAdAndProceed() }

        layoutManager = LinearLayoutManager(this)
        adapter = ChatAdapter(this, messages)
        // A reply ends with its typing effect; only then does the input bar come back
        adapter!!.listener = object : ChatAdapter.AnimationEndListener {
            override fun onAnimationFinished() {
                isSending = false
                binding.llSend.visibility = View.VISIBLE
                binding.llWaitResponse.visibility = View.GONE
                saveConversation()
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // The chat stays hidden until the conversation has been created
        binding.layoutLoading.root.visibility = View.VISIBLE
        binding.llChat.visibility = View.GONE

        // A preset prompt from a home tile waits in the input for the user to finish
        val input = intent.getStringExtra("extra_input")
        if (!TextUtils.isEmpty(input)) {
            binding.tvError.text = input
            (binding.tvError as EditText).setSelection(input!!.length)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        disposables = CompositeDisposable()
        init()
        binding.root.post(b_2(this, 21))
        createConversation(CreateConversationHandler(this))
    }

    /**
     * The conversation count is read first, then a conversation is created; the handler shows the
     * chat or the dialog that fits the error.
     */
    private fun createConversation(handler: (ChatResult) -> Unit) {
        userRepository.value.getConversationCount()
            .flatMap(FunctionWrapper(2) { ChatViewModelAction(this)(it as ChatResult) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handler(it as ChatResult) }
            .also { disposables!!.add(it) }
    }

    private fun sendMessage() {
        val text = binding.tvError.text.toString()
        val conversation = conversation
        if (text.isBlank() || isSending || conversation == null) {
            return
        }
        // A failed send removes every row after this index
        val rollback = Ref.IntRef().apply { element = messages.size - 1 }
        val now = System.currentTimeMillis()
        messages.add(ChatBean(ChatBean.RoleType.USER, text, now))
        // The empty AI row shows the loading view until the reply fills it
        messages.add(ChatBean(ChatBean.RoleType.AI, "", now))
        adapter?.notifyItemRangeInserted(messages.size - 2, 2)
        layoutManager?.scrollToPosition(messages.size - 1)
        binding.tvError.text = ""

        isSending = true
        binding.llSend.visibility = View.GONE
        binding.llWaitResponse.visibility = View.VISIBLE

        userRepository.value.buildChatService()
            .sendMessage(conversation.conversationId, SendMessageRequest(text), userRepository.value.extraHeaders())
            .enqueue(SendMessageCallback(this, rollback, text))
    }

    /**
     * Gets more messages: the server grants them once an ad has loaded (ChatAdListener). A
     * conversation that the limit kept from being created is created again.
     */
    fun checkAdAndProceed() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
        val listener = ChatAdListener(this)
        val place = arrayOf("inst_1", "inst_2", "inst_3").firstOrNull { AdValidator.canShow(it) }
        if (place != null) {
            listener.onAdLoaded(AdCache.getInstance().getAd(place, false)!!.adType)
            AdDisplayHelper.showInstAd(this, listener)
        } else {
            listener.onAdFailedToLoad()
        }
        if (conversation == null) {
            createConversation(CreateConversationRetryHandler(this))
        }
    }

    /** The first save inserts the conversation, later ones update it. */
    private fun saveConversation() {
        val bean = conversation ?: return
        if (messages.isEmpty()) {
            return
        }
        // A copy: the IO thread writes it while the next rows are added here
        bean.chatList = ArrayList(messages)
        bean.time = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.IO) {
            repository.saveConversation(bean)
        }
    }

    override fun onBackPressed() {
        saveConversation()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.clear()
        tipDialog?.dismiss()
        pendingDialog?.dismiss()
        promptDialog?.dismiss()
        loadingDialog?.dismiss()
        adapter?.animator?.cancel()
    }
}
