// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package delivery;

import streams.StreamTarget;

/** A delivery to a stream target. */
public class Delivery {
    /** Carries the delivery out; the target takes nothing here. */
    public static void perform(StreamTarget target, Delivery delivery) {
    }
}
