// Stand-in for the mediation callback type of the d field of x5.g_2/x5.h_2/a6.e_2/a6.f_2 (a Google Mobile Ads mediation adapter internal the app never names; compile-only).
package x5;

public interface MediationCallback {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);
}
