// Stand-in for the tracker SDK's job action (third spelling of the job framework).
package context;

public interface JobContext {
}
