// Stand-in for OMSDK's registered ad session under the registry's name (see session.ViewSession).
package listener;

import publisher.SessionPublisher;

import session.ViewSession;

public class RegisteredListener extends ViewSession {
    public RegisteredListener(String id, SessionPublisher publisher) {
        super(id, publisher);
    }
}
