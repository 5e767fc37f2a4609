// Stand-in for the Google Mobile Ads query info: a signal for one ad format. There is no ad service
// here, so the query is the format's name; it is delivered on the main looper.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        QueryInfo info = new QueryInfo(format.name());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(info));
    }
}
