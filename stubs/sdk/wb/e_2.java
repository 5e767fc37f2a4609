// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package wb;

public class e_2 {
}
