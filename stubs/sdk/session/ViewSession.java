// Stand-in for OMSDK's ad session: its id and publisher.
package session;

import publisher.SessionPublisher;

public class ViewSession {
    public final String id;
    public final SessionPublisher publisher;

    public ViewSession(String id, SessionPublisher publisher) {
        this.id = id;
        this.publisher = publisher;
    }
}
