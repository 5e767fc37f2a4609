package xa;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of the user chat row (item_chat_user), written by hand; ChatAdapter looks the view up. */
public final class PlainMessageBinding {
    public final RelativeLayout root;
    public final TextView text;

    public PlainMessageBinding(RelativeLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
