// Stand-in for the tracker SDK's job names (second spelling of the job framework).
package job;

public final class JobConstants {
    public static final String JOB_RAW_PRIMARY = "JobRawPrimary";
    public static final String JOB_RAW_SECONDARY = "JobRawSecondary";
    public static final String JOB_CONTEXT_EVENTS = "JobContextEvents";
}
