// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.sdk;

public class ae_2 {
    /** A posted step of the SDK; nothing to do without it. */
    public static void c(ae_2 a0) {
    }
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(ae_2 a0, android.webkit.WebView a1) {
    }
}
