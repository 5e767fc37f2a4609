// Stand-in for the tracker SDK's job action: what a job and its trackers run on; action.Action and context.JobContext are the same action.
package base;

public interface Action {
}
