/*
 * Writes the prefix of the adapter's typingText whose length is the animator's current int into
 * the AI text view, only while the holder is the last row; ChatAdapter attaches it when rebinding
 * during a running reveal.
 */
package app.chat

import android.animation.ValueAnimator
import xa.AiMessageBinding

/**
 * 动画运行中重新绑定ViewHolder时使用的打字机效果更新监听器
 * 
 * @param adapter 聊天适配器实例
 * @param holder 消息ViewHolder
 * @param binding AI消息绑定对象
 */
class HolderTypingUpdateListener(
    private val adapter: ChatAdapter,
    private val holder: ChatAdapter.ChatViewHolder,
    private val binding: AiMessageBinding
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        if (adapter.context != null && holder.adapterPosition == adapter.chatList.size - 1) {
            binding.text.text = adapter.typingText.substring(0, value)
        }
    }
}
