// Stand-in for the tracker SDK's job action (third spelling): queue status, tracking state and
// payload types, held as Object as the jobs cast them.
package tracker;

import context.JobContext;

public class TrackerRequest implements JobContext {
    public Object queueStatus;
    public Object state;
    public Object payloadTypes;
}
