// Stand-in for the tracker SDK's job action result under its other name (see ActionResult).
package work;

public class JobResult extends ActionResult {
}
