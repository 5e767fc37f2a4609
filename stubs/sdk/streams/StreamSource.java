// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package streams;

/** A source of stream items. */
public class StreamSource {
    public static final class Forwarder {
        /** Hands an item on from the source; nothing is subscribed here. */
        public static void forward(StreamSource source, StreamItem item) {
        }
    }
}
