// Stand-in for an obfuscated AppLovin-bundled ExoPlayer analytics internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object obj);
    }

    public interface b_2 {
        void invoke(Object obj, m_2 flags);
    }
}
