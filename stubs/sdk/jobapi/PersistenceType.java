// Stand-in for the tracker SDK's job persistence kind (second spelling of the job framework).
package jobapi;

public enum PersistenceType { Persistent }
