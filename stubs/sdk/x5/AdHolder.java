// Stand-in for the holder type of the c field of x5.g_2/x5.h_2/a6.e_2/a6.f_2 (a Google Mobile Ads mediation adapter internal the app never names; compile-only).
package x5;

public class AdHolder {
    public Object a;
}
