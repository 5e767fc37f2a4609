package xa;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the system chat row (item_chat_system), written by hand; ChatAdapter looks the view up. */
public final class SystemMessageBinding {
    public final RelativeLayout root;
    public final TextView text;

    public SystemMessageBinding(RelativeLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
