// Stand-in for the tracker SDK's job and gate names.
package jobs;

public final class JobNames {
    public static final String TRACKER_EXPIRY_ACTION = "TrackerExpiryAction";
    public static final String TRACKER_REMOVAL_TIME = "TrackerRemovalTime";
    public static final String TRACKER_ON_PAYLOADQUEUE = "TrackerOnPayloadQueue";
    public static final String TRACKER_ON_KEEPALIVE = "TrackerOnKeepAlive";
}
