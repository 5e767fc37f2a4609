// Stand-in for an SDK internal under its shrunk name: only the members the project calls; its SDK is not in this build.
package c9;

public class a_2 {
    public void c(b9.a_2 a0) {
    }
    public void d(b9.a_2 a0) {
    }
}
