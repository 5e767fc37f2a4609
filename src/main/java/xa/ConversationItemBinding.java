package xa;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_conversation (a saved conversation's row), written by hand. */
public final class ConversationItemBinding {
    public final LinearLayout root;
    public final TextView content;
    public final TextView time;

    public ConversationItemBinding(LinearLayout root, TextView content, TextView time) {
        this.root = root;
        this.content = content;
        this.time = time;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
