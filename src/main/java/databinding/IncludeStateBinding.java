package databinding;

import android.view.View;

/** View binding of layout_state (the loading state that a screen includes), written by hand. */
public final class IncludeStateBinding {
    public final View root;

    private IncludeStateBinding(View root) {
        this.root = root;
    }

    public static IncludeStateBinding bind(View view) {
        return new IncludeStateBinding(view);
    }
}
