// Stand-in for Google Mobile Ads' InitializationStatus (ad SDK not rebuilt): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
