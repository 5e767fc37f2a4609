/*
 * Provides a lazily created singleton holding an executor pool, a clock, a change notifier, a
 * progress value that starts at 0, and a listener registry.
 */
package app.webview;

import clock.Clock;

import observe.ChangeListener;
import observe.ChangeNotifier;

import pool.ExecutorPool;

public final class SessionManager implements ChangeListener, StateObserver.Listener {

    public static SessionManager instance;

    public final ExecutorPool executorPool;
    public final Clock clock;
    public ChangeNotifier tracker;
    public float progress;
    public ListenerRegistry listenerRegistry;

    public static SessionManager getInstance() {
        // The default instance gets a two-thread pool and a new Clock, while the public
        // constructor accepts any clock and pool.
        if (instance == null) {
            final ExecutorPool executorPool = new ExecutorPool(2);
            final Clock clock = new Clock();
            instance = new SessionManager(clock, executorPool);
        }
        return instance;
    }

    public SessionManager(final Clock clock, final ExecutorPool executorPool) {
        this.progress = 0.f;
        this.clock = clock;
        this.executorPool = executorPool;
    }

    
}
