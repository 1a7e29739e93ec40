// Stand-in for an obfuscated AppLovin-bundled ExoPlayer analytics internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.exoplayer2.a;

public class b_2 {
    public static class a_2 {
    }
}
