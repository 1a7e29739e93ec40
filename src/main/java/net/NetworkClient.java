/*
 * Creates one lazily started Volley queue, cached on disk. Its HTTP stack passes every URL through
 * rewriteUrl before connecting.
 */
package net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one request queue. When the system property qubit.server is set (e.g.
 * http://127.0.0.1:8765), every request URL is sent to that server instead, keeping its path and query.
 */
public final class NetworkClient {
    /**
     * Static and created on first use, so every caller in the process shares it.
     */
    private static RequestQueue queue;

    /**
     * synchronized, so two first calls cannot build two queues; later calls return the same queue
     * whatever context is passed, and only the first context's cache directory is used.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack(NetworkClient::rewriteUrl)));
            queue.start();
        }
        return queue;
    }

    static String rewriteUrl(String url) {
        String server = System.getProperty("qubit.server");
        if (server == null) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return path < 0 ? server : server + url.substring(path);
    }
}
