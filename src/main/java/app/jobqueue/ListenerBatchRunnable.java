/*
 * Runs a batch of listeners as one task, calling execute on each in list order on whichever thread
 * runs it.
 */
package app.jobqueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListenerBatchRunnable implements Runnable {
    // State
    public final List listeners;

    // Runnable.run
    @Override
    public void run() {
        List list = this.listeners;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            // Every element must be a Listener, or this cast throws ClassCastException.
            Listener next = (Listener) iterator.next();
            next.execute();
        }
    }

    public ListenerBatchRunnable(ArrayList listeners, boolean flag) {
        this.listeners = listeners;
    }
}
