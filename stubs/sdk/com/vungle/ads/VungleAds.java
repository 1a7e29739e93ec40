// Stand-in for Vungle's VungleAds (ad SDK not rebuilt, no network): init reports success once, posted to the main
// looper.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VungleAds {
    public static void init(Context context, String appId, final InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }
}
