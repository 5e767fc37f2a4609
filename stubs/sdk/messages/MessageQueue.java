// Stand-in for the tracker SDK's message queue: keeps the message ids sent to it, in order.
package messages;

import java.util.ArrayList;

public class MessageQueue {
    public final ArrayList<Integer> sent = new ArrayList<>();

    public synchronized void send(int message) {
        sent.add(message);
    }
}
