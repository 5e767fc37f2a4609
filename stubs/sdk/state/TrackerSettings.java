// Stand-in for the tracker SDK's tracker settings: whether tracking is on, and its config.
package state;

public class TrackerSettings {
    public boolean enabled;
    public final TrackerConfig config = new TrackerConfig();

    public boolean isEnabled() {
        return enabled;
    }

    public TrackerConfig getConfig() {
        return config;
    }
}
