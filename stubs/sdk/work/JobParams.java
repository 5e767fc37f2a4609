// Stand-in for the tracker SDK's job action callback under its other name (see ActionCallback).
package work;

public interface JobParams extends ActionCallback {
}
