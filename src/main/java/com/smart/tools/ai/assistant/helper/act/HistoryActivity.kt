/*
 * Lists saved conversations. init builds the adapter over the conversations list and shows only
 * the loading state. onCreate then runs loadHistory on the IO dispatcher and switches to the main
 * thread to show either the empty view or the list. The adapter was handed that list object in
 * init, so loaded items appear only if they land in this same list.
 */
package com.smart.tools.ai.assistant.helper.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ConversationAdapter
import com.tordara.lib_room.entity.ConversationBean
import data.ConversationRepository
import databinding.HistoryBinding
import extensions.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.chat.ui.StatusBarActivity
import app.chat.ui.loadHistory

class HistoryActivity : StatusBarActivity() {

    lateinit var binding: HistoryBinding
    lateinit var adapter: ConversationAdapter

    val repository = inject<ConversationRepository>()

    @JvmField var conversations = ArrayList<ConversationBean>()
    // The load below; cancelled when the screen is destroyed, so it no longer updates dead views.
    private var loadJob: Job? = null

    private fun init() {
        binding.llBack.onClick {
            finish()
        }

        // Finishing first drops this screen from the back stack, so Back from the new chat does
        // not return here.
        binding.tvStartChat.onClick {
            finish()
            startActivity(Intent(this,ChatActivity::class.java))
        }

        binding.includeState.root.visibility = View.VISIBLE
        binding.llChat.visibility = View.GONE
        binding.llEmpty.visibility = View.GONE

        adapter = ConversationAdapter(this, conversations)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        // Load the saved conversations off the main thread, then show them
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            // fills conversations with a date header before each day
            loadHistory()
            // Views may only be touched on the main thread. withContext also checks for
            // cancellation on entry, so a job cancelled in onDestroy skips this block.
            withContext(Dispatchers.Main) {
                binding.includeState.root.visibility = View.GONE
                if (conversations.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llChat.visibility = View.VISIBLE
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
    }
}
