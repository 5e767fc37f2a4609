// Stand-in for the webkit glue's JavaScript reply proxy (nothing here calls a member of it).
package y1;

public abstract class k_2 {
}
