// Stand-in for the tracker SDK's job action (second spelling of the job framework).
package action;

public interface Action {
}
