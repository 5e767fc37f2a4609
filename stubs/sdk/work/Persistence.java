// Stand-in for the tracker SDK's job persistence kind under its third spelling (see JobType).
package work;

public final class Persistence {
    public static final JobType Persistent = JobType.Persistent;
}
