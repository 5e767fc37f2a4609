// Stand-in for the tracker SDK's payload queue: payloads in order, the listeners told of each change,
// and the store that keeps the last removal time.
package app.payload;

import java.util.ArrayList;

import storage.PayloadEvent;
import storage.PayloadStorage;

public class PayloadQueueManager implements PayloadQueue {
    public final PayloadStorage storage;
    public final ArrayList<Object> payloads = new ArrayList<>();
    public final ArrayList<PayloadQueueListener> listeners = new ArrayList<>();

    public PayloadQueueManager(PayloadStorage storage) {
        this.storage = storage;
    }

    public synchronized void addListener(PayloadQueueListener listener) {
        listeners.add(listener);
    }

    public synchronized int size() {
        return payloads.size();
    }

    public void add(Object payload) {
        synchronized (this) {
            payloads.add(payload);
        }
        notifyListeners(PayloadEvent.Add);
    }

    /** Takes the oldest payload off the queue and stores the removal time; null when empty. */
    public Object remove() {
        final Object payload;
        synchronized (this) {
            if (payloads.isEmpty()) {
                return null;
            }
            payload = payloads.remove(0);
            synchronized (storage) {
                storage.preferences.edit().putLong("last_remove_time_millis", System.currentTimeMillis()).apply();
            }
        }
        notifyListeners(PayloadEvent.Remove);
        return payload;
    }

    private void notifyListeners(PayloadEvent event) {
        final ArrayList<PayloadQueueListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (PayloadQueueListener listener : copy) {
            listener.onPayloadQueueChanged(this, event);
        }
    }
}
