/*
 * Inflates or binds the feedback screen and checks that its three required views exist. bind looks
 * up the edit text, then the title include (wrapped by IncludeChatBinding.bind), then the OK
 * button. The first one missing ends the chain, and the exception names that view's resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.smart.tools.ai.assistant.helper.R;

/** View binding of activity_feedback, written by hand. */
public final class FeedbackBinding {
    public final LinearLayout root;
    public final IncludeChatBinding includeTitle;
    public final RelativeLayout rlOk;
    public final EditText etFeedback;

    private FeedbackBinding(LinearLayout root, IncludeChatBinding includeTitle, RelativeLayout rlOk,
                            EditText etFeedback) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.rlOk = rlOk;
        this.etFeedback = etFeedback;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach root itself.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false));
    }

    public static FeedbackBinding bind(View view) {
        // id is set before each lookup, so on failure it still holds the id that was not found; a
        // missing rl_ok, for example, leaves id at R.id.rl_ok for the message.
        int id = R.id.et_feedback;
        EditText etFeedback = ViewBindings.findChildViewById(view, id);
        if (etFeedback != null) {
            id = R.id.include_title;
            View title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // Throws on its own if the title lacks iv_back or tv_title, before rl_ok is looked
                // at.
                IncludeChatBinding includeTitle = IncludeChatBinding.bind(title);
                id = R.id.rl_ok;
                RelativeLayout rlOk = ViewBindings.findChildViewById(view, id);
                if (rlOk != null) {
                    // The cast requires the layout's root to be a LinearLayout.
                    return new FeedbackBinding((LinearLayout) view, includeTitle, rlOk, etFeedback);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
