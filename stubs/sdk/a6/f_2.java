// Stand-in for an obfuscated Google Mobile Ads mediation adapter internal (SDK code the app never starts; compile-only, plain bodies).
package a6;

import com.google.android.gms.ads.FullScreenContentCallback;
import x5.AdHolder;
import x5.MediationCallback;

public class f_2 {
    public u5.b_2 b;
    public AdHolder c;
    public MediationCallback d;
    public FullScreenContentCallback g;
}
