// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package sb;

public class z_2 {
}
