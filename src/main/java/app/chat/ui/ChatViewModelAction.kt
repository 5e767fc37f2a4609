/*
 * Callback that ignores the ChatResult it receives and returns the activity's
 * userRepository.value.createConversation() result.
 */
package app.chat.ui

import chat.transform.ChatResult
import com.smart.tools.ai.assistant.helper.act.ChatActivity

class ChatViewModelAction(val activity: ChatActivity) : (ChatResult) -> Any {
    override fun invoke(it: ChatResult): Any {
        return activity.userRepository.value.createConversation()
    }
}
