package xa;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.tools.ai.assistant.helper.view.RespondingLoadingView;

/** View binding of the AI chat row (item_chat_ai), written by hand; ChatAdapter looks the views up. */
public final class AiMessageBinding {
    public final RelativeLayout root;
    public final LinearLayout llContent;
    public final RespondingLoadingView loading;
    public final TextView text;

    public AiMessageBinding(RelativeLayout root, LinearLayout llContent, RespondingLoadingView loading, TextView text) {
        this.root = root;
        this.llContent = llContent;
        this.loading = loading;
        this.text = text;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
