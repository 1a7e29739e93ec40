// Stand-in for an obfuscated AppLovin SDK internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
