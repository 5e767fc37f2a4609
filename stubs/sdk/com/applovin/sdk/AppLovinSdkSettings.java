// Stand-in for AppLovin AppLovinSdkSettings: plain behaviour, only the members the app calls.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdkSettings {
    final Map<String, String> extraParameters = new HashMap<>();

    public AppLovinSdkSettings(Context context) {
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
