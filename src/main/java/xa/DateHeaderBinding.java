package xa;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_date (the date header above a day's conversations), written by hand. */
public final class DateHeaderBinding {
    public final LinearLayout root;
    public final TextView date;

    public DateHeaderBinding(LinearLayout root, TextView date) {
        this.root = root;
        this.date = date;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
