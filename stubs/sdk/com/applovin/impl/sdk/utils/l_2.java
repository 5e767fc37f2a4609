// Stand-in for an AppLovin SDK internal (shrunk name): only the members the project calls; the SDK is not in this build.
package com.applovin.impl.sdk.utils;

public class l_2 {
    /** Shows the loaded bitmap in the view. */
    public static void b(android.widget.ImageView a0, android.graphics.Bitmap a1) {
        a0.setImageBitmap(a1);
    }
}
