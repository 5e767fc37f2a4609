// Stand-in for the Facebook SDK's graph request: RequestBatch only holds these, and its helpers use
// the two callback types below.
package app.batch;

public class RequestItem {

    public interface ResponseCallback {
        void onResponse(RequestResponse response);
    }

    public interface ParamWriter {
        void writeParam(String key, String value);
    }
}
