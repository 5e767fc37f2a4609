// Stand-in for the tracker SDK's job action callback; JobParams and jobapi.ActionCallback are the same callback.
package work;

public interface ActionCallback {
}
