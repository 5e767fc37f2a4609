// Stand-in for the tracker SDK's job action callback under its other name (see work.ActionCallback).
package jobapi;

public interface ActionCallback extends work.ActionCallback {
}
