// Stand-in for the Mintegral SDK's splash show listener.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
    void onShowFailed(String message);
}
