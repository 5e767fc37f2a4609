// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package holders;

import java.util.HashSet;
import java.util.Set;

/** A set whose values come from sources: queued until the set is resolved, read at once after. */
public class DeferredSet {
    public Set<Object> resolved;
    public final Set<sources.ValueSource> pending = new HashSet<>();
}
