// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package o8;

public class c_2 {
    public final Object e = new Object();
    public boolean f;

    public void i() {
    }
    public void j() {
    }
}
