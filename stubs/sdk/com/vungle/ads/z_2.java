// Stand-in for Vungle's obfuscated ad listener (z): the callbacks the app's fragments override.
package com.vungle.ads;

public interface z_2 {
    void onAdLoaded(y_2 baseAd);

    void onAdStart(y_2 baseAd);

    void onAdImpression(y_2 baseAd);

    void onAdEnd(y_2 baseAd);

    void onAdClicked(y_2 baseAd);

    void onAdLeftApplication(y_2 baseAd);

    void onAdFailedToLoad(y_2 baseAd, d2_2 adError);

    void onAdFailedToPlay(y_2 baseAd, d2_2 adError);
}
