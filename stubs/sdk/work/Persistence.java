// Stand-in for the tracker SDK's job persistence kind (third spelling of the job framework).
package work;

public enum Persistence { Persistent }
