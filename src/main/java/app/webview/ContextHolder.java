/*
 * Holds one shared, mutable Android Context, reached through the static instance.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ContextHolder {
    public ContextHolder() {

    }

    @SuppressLint("StaticFieldLeak")
    static public ContextHolder instance = new ContextHolder();

    public Context context;
}
