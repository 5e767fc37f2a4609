/*
 * Captures a view through a ViewReference, together with its canonical class name and its
 * listener; the constructor sets viewTag to null.
 */
package app.webview;

import android.view.View;

import listener.ViewListener;

import reference.ViewReference;

public final class ViewInfo {

    public final String viewClassName;
    public final ViewReference viewHelper;
    public final ViewListener listener;
    public final String viewTag;

    public ViewInfo(final View view, final ViewListener listener) {
        this.viewHelper = new ViewReference(view);
        // getCanonicalName returns null for anonymous or local view classes, so this field can be
        // null.
        this.viewClassName = view.getClass().getCanonicalName();
        this.listener = listener;
        this.viewTag = null;
    }
    
}
