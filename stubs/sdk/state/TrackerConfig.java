// Stand-in for the tracker SDK's tracker config: the delay (decimal seconds) and the install requirements.
package state;

public class TrackerConfig {
    public static final class Delay {
        public double duration;
    }

    public static final class Requirements {
        public boolean allowed;
    }

    public final Delay delay = new Delay();
    public final Requirements requirements = new Requirements();
}
