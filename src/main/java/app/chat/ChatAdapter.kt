/*
 * Binds ChatBean entries to three row layouts chosen by role, and gives AI rows a loading state
 * and a typewriter reveal. onCreateViewHolder inflates a layout per view type and wraps it in a
 * ChatViewHolder that holds one of three bindings, and onBindViewHolder checks which binding is
 * set. For the last row, when it is an AI message with content and isAnimating is true, a
 * ValueAnimator counts from zero to the text length and TypingUpdateListener writes growing
 * prefixes of typingText. The animator, typingText and isAnimating are adapter-wide state, so only
 * one reveal runs at a time, and listener is told when it ends or is cancelled.
 */
package app.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordara.lib_room.entity.ChatBean
import com.smart.tools.ai.assistant.helper.view.RespondingLoadingView
import v1.ViewFinder
import xa.AiMessageBinding
import xa.PlainMessageBinding
import xa.SystemMessageBinding

/**
 * 聊天消息适配器，用于展示用户消息、AI响应与系统提示
 * 支持打字机效果动画与点击事件处理
 *
 * @param context 上下文环境
 * @param chatList 聊天数据列表
 */
class ChatAdapter(
    val context: Context,
    @JvmField var chatList: ArrayList<ChatBean>
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {
    
    /**
     * 动画结束监听器，用于通知动画完成状态
     */
    interface AnimationEndListener {
        /** 动画完成时调用 */
        fun onAnimationFinished()
    }

    /** 动画结束监听器实例 */
    var listener: AnimationEndListener? = null

    /** 动画状态标记 */
    var isAnimating = false
    /** 打字机效果显示的完整文本 */
    var typingText = ""
    /** 当前动画实例 */
    var animator: ValueAnimator? = null
    
    /**
     * 根据消息类型创建对应的ViewHolder
     * 类型 1：用户消息，类型 2：AI消息，其他：系统消息
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        // The view type is the ChatBean role from getItemViewType, so AI and USER each get their
        // own layout and binding, and any other role falls back to the system layout.
        return when (viewType) {
            ChatBean.RoleType.AI -> {
                val view = LayoutInflater.from(context).inflate(2131558478, parent, false)
                // missingId is moved forward before each lookup, so when one returns null the
                // exception below names the first view that could not be found; if the second
                // lookup fails, the message names the second ID.
                var missingId = 2131362188
                val llContent = ViewFinder.findChildView(2131362188, view) as LinearLayout?
                if (llContent != null) {
                    missingId = 2131362203
                    val loading = ViewFinder.findChildView(2131362203, view) as RespondingLoadingView?
                    if (loading != null) {
                        missingId = 2131362679
                        val text = ViewFinder.findChildView(2131362679, view) as TextView?
                        if (text != null) {
                            val binding = AiMessageBinding(view as RelativeLayout, llContent, loading, text)
                            return ChatViewHolder(binding)
                        }
                    }
                }
                // Reached only when one of the three lookups returned null, because a complete
                // chain returns from inside the nested ifs.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            
            ChatBean.RoleType.USER -> {
                val view = LayoutInflater.from(context).inflate(2131558480, parent, false)
                val text = ViewFinder.findChildView(2131362679, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362679)
                    )
                // The root is cast to RelativeLayout, so this row layout's root must be of that
                // type or the cast throws.
                val binding = PlainMessageBinding(view as RelativeLayout, text)
                ChatViewHolder(binding)
            }
            
            else -> {
                val view = LayoutInflater.from(context).inflate(2131558479, parent, false)
                val text = ViewFinder.findChildView(2131362679, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362679)
                    )
                val binding = SystemMessageBinding(view as RelativeLayout, text)
                ChatViewHolder(binding)
            }
        }
    }

    /**
     * 获取消息类型
     */
    override fun getItemViewType(position: Int): Int {
        // Returns the raw role so that onCreateViewHolder branches on the same ChatBean.RoleType
        // constants.
        return chatList[position].role
    }

    /**
     * 绑定消息内容到ViewHolder
     * 处理不同类型消息的显示和交互
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val bean: ChatBean = chatList[position]
        val content: String = bean.chatContent
        
        // 绑定消息内容
        if (holder.aiBinding != null) {
            // Full content is written first for every row type, and the typing branch below may
            // then overwrite it with an empty string or a prefix.
            holder.aiBinding!!.text.text = content
        } else if (holder.userBinding != null) {
            holder.userBinding!!.text.text = content
        } else if (holder.systemBinding != null) {
            holder.systemBinding!!.text.text = content
        }

        // 处理AI消息的打字机效果
        if (bean.role == ChatBean.RoleType.AI) {
            if (holder.aiBinding != null) {
                // Only the last row can show the loading indicator or animate, and earlier AI rows
                // always show their content through the else branch.
                if (position == this.chatList.size - 1) {
                    // Empty content on the last AI row is shown as a pending reply: the loading
                    // view takes the place of the content area.
                    if (TextUtils.isEmpty(bean.chatContent)) {
                        holder.aiBinding!!.loading.visibility = View.VISIBLE
                        holder.aiBinding!!.llContent.visibility = View.GONE
                    } else {
                        holder.aiBinding!!.loading.visibility = View.GONE
                        holder.aiBinding!!.llContent.visibility = View.VISIBLE

                        // A reveal runs only when isAnimating is true at bind time, and inside
                        // this adapter it is only ever cleared, in the end and cancel callbacks
                        // below.
                        if (this.isAnimating) {
                            // A rebind of the last row while the animator is still running moves
                            // the update listener to this holder instead of restarting, so
                            // typingText and progress carry over.
                            if (animator != null && animator!!.isRunning) {
                                animator!!.removeAllUpdateListeners()
                                animator!!.addUpdateListener(
                                    HolderTypingUpdateListener(
                                        this,
                                        holder,
                                        holder.aiBinding!!
                                    )
                                )
                            } else {
                                // typingText is captured once here, so later changes to
                                // bean.chatContent do not reach a running reveal.
                                typingText = bean.chatContent
                                val length = typingText.length
                                // The text is cleared so the reveal starts from an empty view,
                                // replacing the full content set above.
                                holder.aiBinding!!.text.text = ""
                                holder.aiBinding!!.loading.visibility = View.GONE
                                holder.aiBinding!!.llContent.visibility = View.VISIBLE

                                animator = ValueAnimator.ofInt(0, length)
                                animator!!.setInterpolator(LinearInterpolator())
                                // Each character takes 50 ms: a 40-character reply gives 40 * 1000
                                // / 20 = 2000 ms, and the animated int steps linearly from 0 to
                                // 40.
                                animator!!.setDuration((length * 1000 / 20).toLong())
                                animator!!.addUpdateListener(
                                    TypingUpdateListener(
                                        this,
                                        holder,
                                        holder.aiBinding!!
                                    )
                                )


                                // Both callbacks reset isAnimating and notify listener, so a later
                                // bind of the last row will not start another reveal until
                                // isAnimating is set to true again.
                                animator!!.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationCancel(animation: Animator) {
                                        super.onAnimationCancel(animation)
                                        isAnimating = false
                                        if (listener != null) {
                                            listener!!.onAnimationFinished()
                                        }
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        isAnimating = false
                                        if (listener != null) {
                                            listener!!.onAnimationFinished()
                                        }
                                    }
                                })

                                animator!!.start()
                            }
                        }
                    }
                } else {
                    holder.aiBinding!!.loading.visibility = View.GONE
                    holder.aiBinding!!.llContent.visibility = View.VISIBLE
                }
            }
        }
        if (holder.aiBinding != null) {
            // A new click listener holding this holder and adapter is attached on every bind,
            // replacing the one left on a recycled view.
            holder.aiBinding!!.root.setOnClickListener(HolderClickListener(holder, this))
        } else if (holder.userBinding != null) {
            holder.userBinding!!.root.setOnClickListener(HolderClickListener(holder, this))
        } else if (holder.systemBinding != null) {
            holder.systemBinding!!.root.setOnClickListener(HolderClickListener(holder, this))
        }
    }
    
    /**
     * 获取聊天列表项数量
     */
    override fun getItemCount(): Int {
        return this.chatList.size
    }


    /**
     * 聊天消息ViewHolder
     * 根据消息类型使用不同的ViewBinding
     */
    class ChatViewHolder : RecyclerView.ViewHolder {
        /** AI消息ViewBinding */
        var aiBinding: AiMessageBinding? = null
        /** 系统消息ViewBinding */
        var systemBinding: SystemMessageBinding? = null
        /** 用户消息ViewBinding */
        var userBinding: PlainMessageBinding? = null
        
        /**
         * 构造函数 - 系统消息
         * @param binding 系统消息ViewBinding
         */
        constructor(binding: SystemMessageBinding) : super(binding.getRoot()) {
            // Each constructor sets exactly one of the three bindings and leaves the other two
            // null, and onBindViewHolder relies on this to tell row types apart.
            this.systemBinding = binding
        }

        /**
         * 构造函数 - 用户消息
         * @param binding 用户消息ViewBinding
         */
        constructor(binding: PlainMessageBinding) : super(binding.getRoot()) {
            this.userBinding = binding
        }

        /**
         * 构造函数 - AI消息
         * @param binding AI消息ViewBinding
         */
        constructor(binding: AiMessageBinding) : super(binding.getRoot()) {
            this.aiBinding = binding
        }
    }
}
