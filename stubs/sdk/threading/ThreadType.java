// Stand-in for the tracker SDK's job thread kind (second spelling of the job framework).
package threading;

public enum ThreadType { IO }
