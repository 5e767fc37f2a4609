// Stand-in for OMSDK's JSON helper under its other name (see JsonUtil).
package json;

public final class JsonUtils extends JsonUtil {
}
