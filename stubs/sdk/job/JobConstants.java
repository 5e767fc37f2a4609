// Stand-in for the tracker SDK's job names (second spelling of the job framework).
package job;

import java.util.Arrays;
import java.util.List;

public final class JobConstants {
    public static final String JOB_RAW_PRIMARY = "JobRawPrimary";
    public static final String JOB_RAW_SECONDARY = "JobRawSecondary";
    public static final String JOB_CONTEXT_EVENTS = "JobContextEvents";
    public static final List<String> JOB_IDS = Arrays.asList(JOB_RAW_PRIMARY, JOB_RAW_SECONDARY, JOB_CONTEXT_EVENTS);
}
