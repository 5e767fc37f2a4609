// Stand-in for OMSDK's device-change listener (nothing here calls a member of it).
package observe;

public interface ChangeListener {
}
