// Stand-in for the Unity Ads SCAR signals result: the last error met while fetching.
package result;

public class SignalResult {
    public String errorMessage;
}
