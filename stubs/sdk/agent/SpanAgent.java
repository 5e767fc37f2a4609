// Stand-in for OMSDK's ad-session publisher (second copy of SessionPublisher): its WebView, when it was
// last updated, and its hierarchy state.
package agent;

import android.webkit.WebView;

public class SpanAgent {
    public final WebView target;
    public long lastUpdated;
    public int state;

    public SpanAgent(WebView target) {
        this.target = target;
    }

    public WebView getTarget() {
        return target;
    }
}
