// Stand-in for the tracker SDK's gate names (third spelling of the job framework).
package tracker;

public final class TrackerConstants {
    public static final String DELAY_NAME = "TrackerDelay";
    public static final String INSTALL_NAME = "TrackerInstall";
    public static final String DELAY_TRACKER_NAME = "TrackerRemoveDelay";
    public static final String PAYLOAD_QUEUE_NAME = "TrackerOnPayloadQueue";
}
