// Stand-in for the webkit glue's provider factory: the features the installed WebView reports (none
// until one reports them) and one provider per WebView.
package y1;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class r_2 {
    public final Set<String> features = new HashSet<>();
    public final WeakHashMap<WebView, WebViewProvider> providers = new WeakHashMap<>();

    public synchronized WebViewProviderBoundaryInterface createWebView(WebView webView) {
        WebViewProvider provider = providers.get(webView);
        if (provider == null) {
            provider = new WebViewProvider();
            providers.put(webView, provider);
        }
        return provider;
    }

    public static final class b_2 {
        public static final r_2 a = new r_2();
    }
}
