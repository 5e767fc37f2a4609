// Stand-in for a Unity Ads SDK internal: only the members the project calls; the SDK is not in this build.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
}
