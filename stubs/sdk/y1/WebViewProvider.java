// Stand-in for a WebView's support-library provider: the message listeners injected under each JS
// object name, with their allowed origin rules.
package y1;

import java.lang.reflect.InvocationHandler;
import java.util.HashMap;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProvider implements WebViewProviderBoundaryInterface {
    public final HashMap<String, InvocationHandler> listeners = new HashMap<>();
    public final HashMap<String, String[]> originRules = new HashMap<>();

    @Override
    public synchronized void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener) {
        listeners.put(jsObjectName, listener);
        originRules.put(jsObjectName, allowedOriginRules);
    }
}
