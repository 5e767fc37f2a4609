// Stand-in for the tracker SDK's job action result under its other name (see work.ActionResult).
package jobapi;

public class ActionResult extends work.ActionResult {
}
