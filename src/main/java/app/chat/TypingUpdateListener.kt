/*
 * On each animation frame, sets the AI text view to typingText cut at the animator's current int,
 * and skips frames once the holder is no longer the last row; ChatAdapter attaches it when it
 * starts a reveal.
 */
package app.chat

import android.animation.ValueAnimator
import xa.AiMessageBinding

/**
 * 打字机式效果更新监听器
 * 
 * @param adapter 聊天适配器实例
 * @param holder 消息ViewHolder
 * @param binding AI消息绑定对象
 */
class TypingUpdateListener(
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
