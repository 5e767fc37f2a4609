// Stand-in for the Unity Ads dispatch group: how many signals are still pending, and the Runnable
// to run once none is.
package sync;

public class PendingCounter {
    public int count;
    public Object onComplete;
}
