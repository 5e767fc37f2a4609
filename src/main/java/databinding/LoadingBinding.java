/*
 * Inflates or binds the loading dialog's content, and only accepts it if it has the cancel button.
 * bind throws with btn_cancel's resource name when the button is absent, and it casts the root to
 * FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.smart.tools.ai.assistant.helper.R;

/** View binding of dialog_loading (LoadingDialog's content), written by hand. */
public final class LoadingBinding {
    public final FrameLayout root;
    public final TextView btnCancel;

    private LoadingBinding(FrameLayout root, TextView btnCancel) {
        this.root = root;
        this.btnCancel = btnCancel;
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches root.
        return bind(inflater.inflate(R.layout.dialog_loading, null, false));
    }

    public static LoadingBinding bind(View view) {
        TextView btnCancel = ViewBindings.findChildViewById(view, R.id.btn_cancel);
        // Checked first, so a missing button fails before the root cast is tried.
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_cancel));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new LoadingBinding((FrameLayout) view, btnCancel);
    }
}
