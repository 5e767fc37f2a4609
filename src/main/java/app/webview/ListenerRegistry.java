/*
 * Keeps a process-wide pair of listener lists, active and pending. The view hierarchy tasks
 * iterate the active list through the static instance.
 */
package app.webview;

import java.util.ArrayList;

import listener.RegisteredListener;

public final class ListenerRegistry {
    
    public final ArrayList<RegisteredListener> listeners;
    public final ArrayList<RegisteredListener> pendingListeners;

    public ListenerRegistry() {
        listeners = new ArrayList<RegisteredListener>();
        pendingListeners = new ArrayList<RegisteredListener>();
    }

    public static ListenerRegistry instance = new ListenerRegistry();
}
