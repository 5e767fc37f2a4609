/*
 * Shows one saved conversation, picked by an id extra, and lets the user share it. onCreate closes
 * the screen unless the intent carries a positive extra_conversation_id. With a valid id it runs
 * loadConversation on the IO dispatcher, then hides the loading state on the main thread. Sharing
 * shows the loading state again and runs ChatShareSource on an io thread, with ShareResultObserver
 * receiving the results on the main thread.
 */
package com.smart.tools.ai.assistant.helper.act

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatAdapter
import app.ads.AppInitializer
import com.tordara.lib_room.entity.ConversationBean
import data.ConversationRepository
import databinding.HistoryChatBinding
import extensions.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.chat.ui.ChatShareSource
import app.chat.ui.ShareResultObserver
import app.chat.ui.StatusBarActivity
import app.chat.ui.loadConversation

class HistoryChatActivity : StatusBarActivity() {

    lateinit var binding: HistoryChatBinding
    lateinit var adapter: ChatAdapter
    var disposables: CompositeDisposable? = null
    val repository = inject<ConversationRepository>()
    var conversation: ConversationBean? = null

    private fun init() {
        binding.llBack.onClick { finish() }
        binding.llShare.onClick {
            AppInitializer.init(this, "event_share_chat")
            binding.includeState.root.visibility = View.VISIBLE
            // subscribeOn moves the source's work to the io scheduler, and observeOn delivers each
            // result to the observer on the main thread, where it may update views.
            Observable.create(ChatShareSource(this@HistoryChatActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareResultObserver(this@HistoryChatActivity))
        }
        binding.includeState.root.visibility = View.VISIBLE
        binding.llChat.visibility = View.GONE
        // loadConversation hands the messages to this adapter; the share draws its rows.
        adapter = ChatAdapter(this, ArrayList())
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        intent?.let {
            if (it.hasExtra("extra_conversation_id")) {
                // hasExtra was already checked, so the 0L default applies only when the extra is
                // stored under another type. An id of 0 or -3 closes the screen, while 42 loads.
                val id = it.getLongExtra("extra_conversation_id", 0L)
                if (id > 0) {
                    // Load the conversation off the main thread, then show it
                    GlobalScope.launch(Dispatchers.IO) {
                        loadConversation(id)
                        withContext(Dispatchers.Main) {
                            binding.includeState.root.visibility = View.GONE
                            binding.llChat.visibility = View.VISIBLE
                        }
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe: if disposables was never set, nothing is cleared.
        disposables?.clear()
    }

    override fun onResume() {
        super.onResume()
    }
}
