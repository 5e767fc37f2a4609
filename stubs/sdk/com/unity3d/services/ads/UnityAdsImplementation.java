// Stand-in for a Unity Ads SDK internal: only the members the project calls; the SDK is not in this build.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    /** A posted step of the SDK; nothing to do without it. */
    public static void a(com.unity3d.ads.IUnityAdsTokenListener a0) {
    }
}
