/*
 * Inflates the chat screen layout and resolves its views by id into final fields, so the activity
 * reads them directly. inflate() builds the view tree and can add it to a parent. bind() then
 * looks up each required view and throws at once if any is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.tools.ai.assistant.helper.R;

/** View binding of activity_chat (the chat screen), written by hand. */
public final class ActivityChatBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final LinearLayout llChat;
    public final RecyclerView recyclerView;
    public final LinearLayout llEndGetMore;
    public final LinearLayout llSend;
    /** The input (an EditText): a send that fails puts its text back here. */
    public final TextView tvError;
    public final TextView tvSend;
    public final LinearLayout llWaitResponse;
    public final IncludeStateBinding layoutLoading;
    /** The same include as layoutLoading (the handlers use both names). */
    public final IncludeStateBinding loadingLayout;

    private ActivityChatBinding(LinearLayout root, ImageView ivBack, LinearLayout llChat, RecyclerView recyclerView,
                                LinearLayout llEndGetMore, LinearLayout llSend, TextView tvError, TextView tvSend,
                                LinearLayout llWaitResponse, IncludeStateBinding layoutLoading) {
        this.root = root;
        this.ivBack = ivBack;
        this.llChat = llChat;
        this.recyclerView = recyclerView;
        this.llEndGetMore = llEndGetMore;
        this.llSend = llSend;
        this.tvError = tvError;
        this.tvSend = tvSend;
        this.llWaitResponse = llWaitResponse;
        this.layoutLoading = layoutLoading;
        this.loadingLayout = layoutLoading;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent=true with a null parent fails at addView, so a parent must be
        // given in that case.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChatBinding bind(View view) {
        // The root view must be a LinearLayout, or this cast throws.
        return new ActivityChatBinding((LinearLayout) view, find(view, R.id.iv_back), find(view, R.id.ll_chat),
                find(view, R.id.recycler_view), find(view, R.id.ll_end_get_more), find(view, R.id.ll_send),
                find(view, R.id.tv_error), find(view, R.id.tv_send), find(view, R.id.ll_wait_response),
                IncludeStateBinding.bind(find(view, R.id.layout_loading)));
    }

    /**
     * The generic cast is unchecked, so a view of the wrong type throws ClassCastException in bind
     * rather than here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Reports the id's resource name so the error shows which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
