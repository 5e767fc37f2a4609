package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.tools.ai.assistant.helper.R;

/**
 * View binding of activity_history (HistoryActivity), written by hand. The screen's code names the
 * state include both includeState and loadingLayout, and the list both recyclerView and rvHome.
 */
public class ActivityHistoryBinding {
    public final View root;
    public final View llBack;
    public final TextView tvStartChat;
    public final IncludeStateBinding includeState;
    public final IncludeStateBinding loadingLayout;
    public final View llChat;
    public final View llEmpty;
    public final RecyclerView recyclerView;
    public final RecyclerView rvHome;

    ActivityHistoryBinding(View root) {
        this.root = root;
        llBack = root.findViewById(R.id.ll_back);
        tvStartChat = root.findViewById(R.id.tv_start_chat);
        includeState = IncludeStateBinding.bind(root.findViewById(R.id.include_state));
        loadingLayout = includeState;
        llChat = root.findViewById(R.id.ll_chat);
        llEmpty = root.findViewById(R.id.ll_empty);
        recyclerView = root.findViewById(R.id.recycler_view);
        rvHome = recyclerView;
    }
}
