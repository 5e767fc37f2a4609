// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package signals;

/** An event posted on the event bus. */
public class Signal {
    /** Takes the events it subscribed to. */
    public interface Handler {
        void deliver(Signal signal);
    }
}
