// Stand-in for a Unity Ads SDK internal: only the members the project calls; the SDK is not in this build.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    /** A posted step of the SDK; nothing to do without it. */
    public static void b(ShowOperationState a0, String a1) {
    }
}
