package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.smart.tools.ai.assistant.helper.R;

/**
 * View binding of layout_title (the title bar), written by hand. titleText and backButton are the
 * names WebActivity reads for tvTitle and ivBack: the same views.
 */
public final class IncludeChatBinding {
    public final View root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView backButton;
    public final TextView titleText;

    private IncludeChatBinding(View root, ImageView ivBack, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.backButton = ivBack;
        this.titleText = tvTitle;
    }

    public static IncludeChatBinding bind(View view) {
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                return new IncludeChatBinding(view, ivBack, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
