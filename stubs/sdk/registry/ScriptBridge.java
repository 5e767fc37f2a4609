// Stand-in for OMSDK's JS bridge under its second copy's name: the call is o_2.callBridgeMethod's.
package registry;

import android.webkit.WebView;

import androidx.activity.o_2;

public final class ScriptBridge {
    public static final ScriptBridge instance = new ScriptBridge();

    public void callMethod(WebView target, String method, String arg) {
        o_2.callBridgeMethod(target, method, arg);
    }
}
