// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package b9;

public class a_2 {
    /** The worker that runs this task. */
    public Object g;
}
