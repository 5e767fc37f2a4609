// Stand-in for Kochava Events: plain behaviour, only the members the app calls.
package com.kochava.tracker.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the names of the events it was sent, in order.
 */
public class Events {
    private static final Events instance = new Events();

    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public static Events getInstance() {
        return instance;
    }

    public void send(String eventName) {
        sent.add(eventName);
    }
}
