// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package app.dispatch;

/** The fragment strict-mode policy. */
public final class StrictPolicy {
    public static final class Config {
        /** Hears of each violation; null when nobody listens. */
        public Listener listener;
    }

    public interface Listener {
        void onViolation(PolicyViolation violation);
    }
}
