// Stand-in for an obfuscated AppLovin debugger internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class a_2 {
    public static void b(c_2 listAdapter, com.applovin.impl.mediation.debugger.b.a.a_2 network,
            com.applovin.impl.mediation.debugger.b.a.b_2 adUnit, n_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void d(a_2 activity, n_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 network,
            com.applovin.impl.mediation.debugger.b.a.b_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 cell) {
    }
}
