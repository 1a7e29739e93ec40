package i2;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The app's request queue; a() adds a request. */
public class l_2 extends RequestQueue {
    public l_2(Cache cache, Network network) {
        super(cache, network);
    }

    public final void a(Request<?> request) {
        add(request);
    }
}
