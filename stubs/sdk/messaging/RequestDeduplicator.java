// Stand-in for a renamed Firebase messaging internal (token request de-duplication the app never starts; compile-only).
package messaging;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
