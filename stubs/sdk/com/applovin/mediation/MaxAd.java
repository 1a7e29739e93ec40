// Stand-in for AppLovin MAX's MaxAd (ad SDK not rebuilt): only passed to listeners.
package com.applovin.mediation;

public interface MaxAd {
}
