// Stand-in for the tracker SDK's job action (second spelling): the state holder the job casts.
package job;

import action.Action;

public class ActionContext implements Action {
    public Object data;
}
