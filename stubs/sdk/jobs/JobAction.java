// Stand-in for the tracker SDK's job action: the expiry settings and the profile, message queue and
// action state the jobs read (held as Object, as the jobs cast them).
package jobs;

import base.Action;

public class JobAction implements Action {
    public static final class Expiry {
        public Object source;
        public boolean enabled;
        public long startTimeMillis;
    }

    public final Expiry expiry = new Expiry();
    public Object profile;
    public Object messages;
    public Object state;
}
