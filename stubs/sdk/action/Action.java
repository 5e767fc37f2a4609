// Stand-in for the tracker SDK's job action under its second spelling (see base.Action).
package action;

public interface Action extends base.Action {
}
