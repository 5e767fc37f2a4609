// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package app.dispatch;

/** A strict-mode rule broken by a fragment. */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
