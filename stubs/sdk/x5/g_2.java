// Stand-in for an obfuscated Google Mobile Ads mediation adapter internal (SDK code the app never starts; compile-only, plain bodies).
package x5;

import com.google.android.gms.ads.FullScreenContentCallback;

public class g_2 {
    public u5.b_2 b;
    public AdHolder c;
    public MediationCallback d;
    public FullScreenContentCallback f;
}
