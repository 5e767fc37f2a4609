// Stand-in for the tracker SDK's init state: whether init completed, and its response.
package profile;

public class InitState {
    public boolean complete;
    public final InitResponse response = new InitResponse();

    public synchronized boolean isComplete() {
        return complete;
    }

    public InitResponse getResponse() {
        return response;
    }
}
