// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package streams;

public class StreamTarget {
}
