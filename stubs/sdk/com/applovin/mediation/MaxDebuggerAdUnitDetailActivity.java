// Stand-in for AppLovin MAX's debugger activity (ad SDK not rebuilt): only a cast target in an SDK branch of h_2.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
