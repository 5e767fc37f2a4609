package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.smart.tools.ai.assistant.helper.R;

/** HistoryActivity's binding under the name the activity uses; the fields are ActivityHistoryBinding's. */
public final class HistoryBinding extends ActivityHistoryBinding {
    private HistoryBinding(View root) {
        super(root);
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        return new HistoryBinding(inflater.inflate(R.layout.activity_history, null, false));
    }
}
