// Stand-in for the tracker SDK's job action under its third spelling (see base.Action).
package context;

public interface JobContext extends base.Action {
}
