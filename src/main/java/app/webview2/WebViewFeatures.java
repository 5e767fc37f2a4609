package app.webview2;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import y1.WebViewFeatureInternal;
import y1.a_2;
import y1.h_2;

/** Lookup of WebView features by name. */
public final class WebViewFeatures {
    /**
     * Determines if a feature with the given name is supported.
     *
     * @param feature the name of the feature to check.
     * @throws RuntimeException if no feature has that name.
     */
    public static boolean isFeatureSupported(@NonNull String feature) {
        // Touches WebViewFeatureInternal so that its static fields are initialised.
        a_2.b_2 initialFeature = WebViewFeatureInternal.a;
        // A read-only view, so this lookup cannot alter the shared feature collection.
        final Collection<h_2> allFeatures =
                Collections.unmodifiableSet(a_2.c);

        // Several entries may share one name; the name counts as supported if any one of them is.
        HashSet<h_2> allMatchingFeatures = new HashSet<>();
        for (h_2 webViewFeature : allFeatures) {
            if (webViewFeature.a().equals(feature)) {
                allMatchingFeatures.add(webViewFeature);
            }
        }
        // An unknown name throws instead of returning false, which keeps misspelled names apart
        // from unsupported features.
        if (allMatchingFeatures.isEmpty()) {
            throw new RuntimeException("Unknown feature " + feature);
        }
        for (h_2 webViewFeature : allMatchingFeatures) {
            if (webViewFeature.isSupported()) {
                return true;
            }
        }
        return false;
    }
}
