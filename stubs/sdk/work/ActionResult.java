// Stand-in for the tracker SDK's job action result; JobResult and jobapi.ActionResult are the same result.
package work;

public class ActionResult {
}
