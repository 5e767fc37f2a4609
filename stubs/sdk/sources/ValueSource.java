// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package sources;

/** Supplies one value. */
public interface ValueSource {
    Object get();
}
