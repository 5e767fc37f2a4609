// Stand-in for the tracker SDK's http queue: the request next on deck, if any.
package profile;

import app.job.TimedValue;

public class HttpQueue {
    public TimedValue nextOnDeck;
}
