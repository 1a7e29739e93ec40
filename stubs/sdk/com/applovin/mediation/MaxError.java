// Stand-in for AppLovin MAX's MaxError (ad SDK not rebuilt): only passed to listeners; the stand-in never fails.
package com.applovin.mediation;

public interface MaxError {
}
