// Stand-in for the tracker SDK's job persistence kind.
package work;

public enum JobType { Persistent }
