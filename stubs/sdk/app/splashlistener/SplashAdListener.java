// Stand-in for the Mintegral splash adapter's listener: one object hears both the load and the
// show of a splash ad.
package app.splashlistener;

import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;

public interface SplashAdListener extends MBSplashLoadListener, MBSplashShowListener {
}
