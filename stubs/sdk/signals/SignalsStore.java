// Stand-in for the Unity Ads SCAR signal storage: the query info fetched for each ad unit.
package signals;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

public class SignalsStore {
    public final Map<String, QueryInfo> queryInfos = new HashMap<>();
}
