// Stand-in for Kochava Tracker: plain behaviour, only the members the app calls.
package com.kochava.tracker;

import android.content.Context;

/**
 * Keeps what it is told: the user id (set through c) and the app guid it was started with.
 */
public class Tracker {
    private static final Tracker instance = new Tracker();

    public volatile String userId;
    public volatile String appGuid;

    public static Tracker getInstance() {
        return instance;
    }

    // Sets the user id.
    public void c(String userId) {
        this.userId = userId;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        this.appGuid = appGuid;
    }
}
