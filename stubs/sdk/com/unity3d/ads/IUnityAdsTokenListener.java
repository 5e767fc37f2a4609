// Stand-in for the Unity Ads SDK interface: only what the project names; the SDK is not in this build.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
