package app.webview2;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import y1.WebViewFeatureInternal;
import y1.k_2;
import y1.n_2;
import y1.r_2;

/**
 * Access to WebView APIs that may not be implemented by the installed version
 * of the WebView APK.
 */
public final class WebViewCompat {
    /**
     * A callback interface object that receives messages registered through {@link
     * #addWebMessageListener}.
     */
    public interface WebMessageListener {
        /**
         * Callback for handling {@code message} from a {@code sourceOrigin} in a {@code webview}.
         *
         * @param webView the {@link WebView} that received the message.
         * @param message the {@link ChunkInfo} that was posted.
         * @param sourceOrigin the origin the message was posted from.
         * @param isMainFrame {@code true} if the message is from main frame.
         * @param replyProxy the proxy that allows a reply to be posted from the
         *     WebMessageListener.
         */
        void onPostMessage(@NonNull WebView webView, @NonNull ChunkInfo message,
                           @NonNull Uri sourceOrigin, boolean isMainFrame,
                           @NonNull k_2 replyProxy);
    }

    public static final int NO_FEATURE;

    static {
        NO_FEATURE = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Reads the hidden WebViewFactory.getLoadedPackageInfo by reflection. Any lookup or invocation
     * failure reaches the caller as one of the declared checked exceptions.
     */
    @SuppressLint("PrivateApi")
    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Use the reflection to access hidden API in WebView.
        Class<?> webviewFactoryClass = Class.forName("android.webkit.WebViewFactory");
        Method getLoadedPackageInfoMethod =
                webviewFactoryClass.getMethod("getLoadedPackageInfo");
        // The receiver is null because the method is static.
        return (PackageInfo) getLoadedPackageInfoMethod.invoke(null);
    }

    /**
     * Registers {@code listener} for messages posted through the JavaScript object named
     * {@code jsObjectName} from origins matching {@code allowedOriginRules}.
     *
     * @param webView the {@link WebView} instance
     * @param jsObjectName the name for the injected JavaScript object.
     * @param allowedOriginRules the allowed origins for which messages can be posted.
     * @param listener the {@link WebViewCompat.WebMessageListener} that will receive the
     *            messages.
     *
     * @throws UnsupportedOperationException if the feature is not supported by the framework
     * and the WebView APK.
     */
    public static void addWebMessageListener(@NonNull WebView webView,
            @NonNull String jsObjectName, @NonNull Set<String> allowedOriginRules,
            @NonNull WebMessageListener listener) {
        // Checked first so that WebView builds without this feature fail with
        // UnsupportedOperationException before the boundary interface is touched.
        if (!WebViewFeatureInternal.e.c()) {
            throw new UnsupportedOperationException(
                    "This method is not supported by the current version of the framework and the"
                    + " current WebView APK");
        }
        WebViewProviderBoundaryInterface boundaryInterface =
                r_2.b_2.a.createWebView(webView);
        // The boundary call takes an array, so the set is copied into one of exactly its size. The
        // set's iteration order decides the array's order.
        String[] ruleArray = new String[allowedOriginRules.size()];
        allowedOriginRules.toArray(ruleArray);
        // The listener is wrapped twice before it crosses the boundary interface.
        n_2 messageListener = new n_2(listener);
        boundaryInterface.addWebMessageListener(jsObjectName, ruleArray,
                new zf.a_2.a_3(messageListener));
    }

    /**
     * Callback interface notified once an operation has completed.
     */
    public interface CompletionCallback {
        /**
         * Called after the operation has completed.
         */
        void onComplete();
    }
}
