// Stand-in for an obfuscated AppLovin SDK internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;
import com.applovin.impl.sdk.n_2;

public class d_2 {
    public static void v(d_2 presenter, Activity activity, n_2 sdk, View view) {
    }
}
