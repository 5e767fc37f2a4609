// Stand-in for the AppLovin SDK interface: only what the project names; the SDK is not in this build.
package com.applovin.sdk;

public interface AppLovinAd {
}
