// Stand-in for the Mintegral SDK's splash load listener.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadFailed(String message);
}
