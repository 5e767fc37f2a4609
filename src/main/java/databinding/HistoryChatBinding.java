/*
 * Inflates the chat-history screen and fills every field with findViewById in the private
 * constructor, so inflate is the only way in. Nothing is checked here: a missing id leaves its
 * field null, and IncludeStateBinding wraps whatever include_state returns, null included.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.tools.ai.assistant.helper.R;

/**
 * View binding of activity_history_chat (HistoryChatActivity), written by hand. The state include
 * is read as both includeState and layoutLoading.
 */
public final class HistoryChatBinding {
    public final View root;
    public final View llBack;
    public final View llShare;
    public final IncludeStateBinding includeState;
    public final IncludeStateBinding layoutLoading;
    public final View llChat;
    public final View llEmpty;
    public final RecyclerView rv;

    private HistoryChatBinding(View root) {
        this.root = root;
        llBack = root.findViewById(R.id.ll_back);
        llShare = root.findViewById(R.id.ll_share);
        includeState = IncludeStateBinding.bind(root.findViewById(R.id.include_state));
        // The same object as includeState, not a second binding.
        layoutLoading = includeState;
        llChat = root.findViewById(R.id.ll_chat);
        llEmpty = root.findViewById(R.id.ll_empty);
        rv = root.findViewById(R.id.rv);
    }

    public static HistoryChatBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches root.
        return new HistoryChatBinding(inflater.inflate(R.layout.activity_history_chat, null, false));
    }
}
