// Stand-in for the tracker SDK's job action: what a job and its trackers run on.
package base;

public interface Action {
}
