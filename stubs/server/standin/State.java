/* Stand-in API server (see ApiServer): its in-memory state. */
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class State {
    /** The newest app version the server knows, and whether updating to it is forced (1). */
    public int versionCode = 1;
    public String versionName = "1.0.0";
    public int updateStatus = 0;
    public String updateContent = "";

    /** The remote config's kill switch: 0 ends the app with appEndMessage. */
    public int appEnd = 1;
    public String appEndMessage = "";

    /** Paths the server fails on with HTTP 500, as when it is down. */
    public final Set<String> failing = new HashSet<>();

    /** Device ids that asked for the config. */
    public final Map<String, Integer> configRequests = new HashMap<>();
}
