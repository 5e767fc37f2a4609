package databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/** View binding of activity_web, written by hand (WebActivity looks the views up itself). */
public final class WebBinding {
    public final RelativeLayout root;
    public final IncludeChatBinding header;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebBinding(RelativeLayout root, IncludeChatBinding header, ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.header = header;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
