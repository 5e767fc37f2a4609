// Stand-in for OMSDK's app-state observer; only its listener type is named here.
package app.webview;

public final class StateObserver {
    public interface Listener {
    }
}
