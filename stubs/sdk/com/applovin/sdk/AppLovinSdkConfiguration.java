// Stand-in for AppLovin AppLovinSdkConfiguration: plain behaviour, only the members the app calls.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
