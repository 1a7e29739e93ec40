// Stand-in for an obfuscated AppLovin-bundled ExoPlayer analytics internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.m.o_2;

public class a_2 {
    public static void N(a_2 collector, an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void O(b_2.a_2 eventTime, ad loadEvent, com.applovin.exoplayer2.j.h_2 mediaLoad, b_2 listener) {
    }

    public static void T(b_2.a_2 eventTime, int value, b_2 listener) {
    }

    public static void Y(b_2.a_2 eventTime, int value, b_2 listener) {
    }

    public static void a0(b_2.a_2 eventTime, int value, b_2 listener) {
    }

    public static void n(b_2.a_2 eventTime, int value, b_2 listener) {
    }

    public static void x(b_2.a_2 eventTime, int value, b_2 listener) {
    }

    public static void W(b_2.a_2 eventTime, ac value, b_2 listener) {
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
    }

    public static void g0(b_2.a_2 eventTime, ak value, b_2 listener) {
    }

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {
    }

    public static void k(b_2.a_2 eventTime, am value, b_2 listener) {
    }

    public static void v(b_2.a_2 eventTime, an.a_2 value, b_2 listener) {
    }

    public static void w(b_2.a_2 eventTime, o_2 value, b_2 listener) {
    }
}
