// Stand-in for SafetyNet's entry point (captcha service not rebuilt): the Api to add to a GoogleApiClient and the
// SafetyNetApi stand-in.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.Api;

public class SafetyNet {
    public static final Api API = new Api();
    public static final SafetyNetApi SafetyNetApi = new SafetyNetApi();
}
