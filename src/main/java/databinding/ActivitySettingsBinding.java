/*
 * Gathers the settings screen's views as the caller hands them in: the title bar's binding, four
 * tappable rows and the version text. The constructor stores each argument as given and looks
 * nothing up.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of activity_settings, written by hand (SettingsActivity looks the views up itself). */
public final class ActivitySettingsBinding {
    public final LinearLayout root;
    /**
     * Same title-bar binding type as the feedback screen's includeTitle and the web screen's
     * header.
     */
    public final IncludeChatBinding includeToolbar;
    public final LinearLayout llFeedback;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llRateUs;
    public final LinearLayout llShareApp;
    public final TextView tvVersion;

    /**
     * Four of the arguments are LinearLayouts in a row, so a swapped pair still compiles; callers
     * must keep this order.
     */
    public ActivitySettingsBinding(LinearLayout root, IncludeChatBinding includeToolbar,
                                   LinearLayout llFeedback, LinearLayout llPrivacyPolicy,
                                   LinearLayout llRateUs, LinearLayout llShareApp, TextView tvVersion) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.llFeedback = llFeedback;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRateUs = llRateUs;
        this.llShareApp = llShareApp;
        this.tvVersion = tvVersion;
    }
}
