// Stand-in for the tracker SDK's delay state: when the delay last started and what it gates.
package state;

public class DelayState {
    public long lastTime;
    public boolean installEnabled;
    public boolean enabled;

    public synchronized boolean isEnabled() {
        return enabled;
    }
}
