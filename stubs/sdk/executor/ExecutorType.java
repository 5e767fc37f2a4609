// Stand-in for the tracker SDK's job thread kind (third spelling of the job framework).
package executor;

public enum ExecutorType { IO }
