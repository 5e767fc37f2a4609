// Stand-in for the tracker SDK's job persistence kind; jobapi.PersistenceType and Persistence name the same values.
package work;

public enum JobType { Persistent }
