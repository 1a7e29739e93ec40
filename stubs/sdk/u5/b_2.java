// Stand-in for an obfuscated Google Mobile Ads mediation adapter internal (SDK code the app never starts; compile-only, plain bodies).
package u5;

public interface b_2 {
    void onAdLoaded();
}
