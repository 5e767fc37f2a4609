// Stand-in for OMSDK's friendly-obstruction purpose (nothing here calls a member of it).
package listener;

public interface ViewListener {
}
