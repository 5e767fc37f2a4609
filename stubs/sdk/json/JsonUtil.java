// Stand-in for OMSDK's JSON helper; JsonUtils is the same helper.
package json;

import org.json.JSONObject;

public class JsonUtil {
    /** Two payloads are equal when both are absent or they serialise alike. */
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
