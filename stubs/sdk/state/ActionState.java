// Stand-in for the tracker SDK's action state: whether important actions came in.
package state;

public class ActionState {
    public boolean importantActionsReceived;
}
