// Stand-in for the tracker SDK's job persistence kind under its second spelling (see work.JobType).
package jobapi;

import work.JobType;

public final class PersistenceType {
    public static final JobType Persistent = JobType.Persistent;
}
