// Stand-in for Google Mobile Ads' LoadAdError (ad SDK not rebuilt); the stand-in loads never fail, so none is made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
