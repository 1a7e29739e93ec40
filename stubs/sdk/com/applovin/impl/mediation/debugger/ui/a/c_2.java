// Stand-in for an obfuscated AppLovin debugger internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.n_2;

public class c_2 {
    public static void d(c_2 activity, n_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 network,
            com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
    }
}
