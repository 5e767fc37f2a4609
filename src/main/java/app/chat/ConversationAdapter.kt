/*
 * Shows ConversationBean entries either as date header rows or as conversation rows, where an id
 * of -1 marks a header. getItemViewType maps that marker to type 1 or 2. onCreateViewHolder
 * inflates the matching layout into a ConversationViewHolder that holds one of two bindings.
 * onBindViewHolder then fills in either a formatted date or a short message preview with an HH:mm
 * time, and gives both row kinds a ConversationClickListener holding the holder and adapter.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordara.lib_room.entity.ChatBean
import com.tordara.lib_room.entity.ConversationBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import v1.ViewFinder
import xa.ConversationItemBinding
import xa.DateHeaderBinding

/**
 * 会话列表适配器
 * 显示聊天历史和会话记录
 */
class ConversationAdapter(
    @JvmField val context: Context,
    @JvmField var conversations: ArrayList<ConversationBean>
) : RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {

    /**
     * 创建ViewHolder，根据视图类型选择不同的布局
     * 类型 1：日期分隔符，其他：会话项
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        // Type 1 comes only from the -1 id marker, and every other type, including 2, gets the
        // conversation row layout.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(2131558482, parent, false)
                val date = ViewFinder.findChildView(2131362692, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362692)
                    )
                val binding: DateHeaderBinding = DateHeaderBinding(view as LinearLayout, date)
                ConversationViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(2131558481, parent, false)
                // missingId follows the lookup being tried, so the exception names whichever of
                // the two views was missing first.
                var missingId = 2131362679
                val content = ViewFinder.findChildView(2131362679, view) as TextView?
                if (content != null) {
                    missingId = 2131362692
                    val time = ViewFinder.findChildView(2131362692, view) as TextView?
                    if (time != null) {
                        val binding: ConversationItemBinding =
                            ConversationItemBinding(view as LinearLayout, content, time)
                        return ConversationViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * 获取列表项视图类型
     * 用于区分日期分隔符和普通会话项
     *
     * @param position 列表位置
     * @return 视图类型
     */
    override fun getItemViewType(position: Int): Int {
        val item: ConversationBean = this.conversations[position]
        // An id of -1L marks a date header row, and any other id, including 0, is treated as a
        // conversation.
        return if (item.id == -1L) 1 else 2
    }

    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val item: ConversationBean = this.conversations.get(position)
        if (item.id != -1L) {
            val time: Long = item.time
            val previewBuilder = StringBuilder()

            // A non-null chat list always builds the preview from messages, and only a null list
            // falls back to the conversation title.
            if (item.chatList != null) {
                var count: Int = 0
                // The loop starts at the first chat entry. With no entries, the preview is an
                // empty string.
                for (i in 0..<item.chatList!!.size) {
                    val chat: ChatBean = item.chatList!!.get(i)
                    // 跳过系统提示消息
                    if (chat.role == ChatBean.RoleType.SYSTEM) continue
                    // count grows only for non-system messages, so skipped system prompts use up
                    // none of the three preview slots.
                    count++

                    if (chat.role == ChatBean.RoleType.AI) {
                        previewBuilder.append(" AI: ")
                    } else if (chat.role == ChatBean.RoleType.USER) {
                        previewBuilder.append(" You: ")
                    }
                    // Roles other than AI and USER that are not SYSTEM are appended without a
                    // prefix; for example, [SYSTEM, USER "hi", AI "hello"] yields " You: hi\n AI:
                    // hello\n".
                    previewBuilder.append(chat.chatContent)
                    previewBuilder.append("\n")

                    // The loop stops after the third counted message, so at most three preview
                    // lines appear however long the conversation is.
                    if (count >= 3) break
                }
                val preview: String? = previewBuilder.toString()

                if (holder.conversationBinding != null) {
                    holder.conversationBinding!!.content.setText(preview)
                }
            } else {
                val preview: String? = item.conversationTitle
                if (holder.conversationBinding != null) {
                    holder.conversationBinding!!.content.setText(preview)
                }
            }
            if (holder.conversationBinding != null) {
                // The stored time is read as epoch milliseconds and shown as hours and minutes in
                // the default time zone, using the English locale.
                holder.conversationBinding!!.time.setText(
                    SimpleDateFormat(
                        "HH:mm",
                        Locale.ENGLISH
                    ).format(Date(time))
                )
            }
        } else {
            val timestamp: Long = item.time
            if (holder.dateBinding != null) {
                // Header rows format the same stored time as day, abbreviated English month name
                // and year.
                holder.dateBinding!!.date.setText(
                    SimpleDateFormat(
                        "dd MMM yyyy",
                        Locale.ENGLISH
                    ).format(Date(timestamp))
                )
            }
        }


        // The click listener is created again on each bind, so it always refers to the current
        // holder and adapter.
        if (holder.conversationBinding != null) {
            holder.conversationBinding!!.getRoot()
                .setOnClickListener(ConversationClickListener(holder, this))
        } else if (holder.dateBinding != null) {
            holder.dateBinding!!.getRoot()
                .setOnClickListener(ConversationClickListener(holder, this))
        }
    }

    /**
     * 获取列表项总数
     */
    override fun getItemCount(): Int {
        return this.conversations.size
    }

    /**
     * 会话列表的ViewHolder
     * 支持普通会话项和日期分隔符两种视图
     */
    class ConversationViewHolder : RecyclerView.ViewHolder {
        /** 会话项绑定 */
        var conversationBinding: ConversationItemBinding? = null
        /** 日期分隔符绑定 */
        var dateBinding: DateHeaderBinding? = null

        /**
         * 日期分隔符构造函数
         * @param binding 日期分隔符绑定
         */
        constructor(binding: DateHeaderBinding) : super(binding.getRoot()) {
            // Each constructor sets exactly one binding, and onBindViewHolder null-checks both to
            // decide which views to fill.
            this.dateBinding = binding
        }

        /**
         * 会话项构造函数
         * @param binding 会话项绑定
         */
        constructor(binding: ConversationItemBinding) : super(binding.getRoot()) {
            this.conversationBinding = binding
        }
    }
}
