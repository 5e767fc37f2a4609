// Stand-in for OMSDK's ad-session publisher: the session's WebView, when it last got data, and which
// hierarchy state it is in.
package publisher;

import android.webkit.WebView;

public class SessionPublisher {
    public final WebView target;
    public long timestamp;
    public int hierarchyState;

    public SessionPublisher(WebView target) {
        this.target = target;
    }

    public WebView getTarget() {
        return target;
    }
}
