/*
 * Holds the home screen's root, its history and settings icons, the start-chat text and the tile
 * grid's binding. The caller passes each one in, and the constructor only stores them, with no
 * lookup or null check.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of activity_main, written by hand (MainActivity looks the views up itself). */
public final class ActivityMainBinding {
    public final RelativeLayout root;
    public final ImageView ivHistory;
    public final ImageView ivSettings;
    public final TextView tvStartChat;
    /**
     * The five tiles arrive as their own binding, built apart from this one.
     */
    public final IncludeGridBinding includeGrid;

    public ActivityMainBinding(RelativeLayout root, ImageView ivHistory, ImageView ivSettings,
                               TextView tvStartChat, IncludeGridBinding includeGrid) {
        this.root = root;
        this.ivHistory = ivHistory;
        this.ivSettings = ivSettings;
        this.tvStartChat = tvStartChat;
        this.includeGrid = includeGrid;
    }
}
