// Stand-in for the webkit glue's conditionally supported feature: its public name and whether it is supported.
package y1;

public interface h_2 {
    String a();

    boolean isSupported();
}
