// Stand-in for an obfuscated AppLovin debugger internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.mediation.debugger.ui.a;

import java.util.List;
import com.applovin.impl.sdk.n_2;

public class d_2 {
    public static void a(d_2 activity, List list, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
    }
}
