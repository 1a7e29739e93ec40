// Stand-in for an obfuscated AppLovin-bundled ExoPlayer analytics internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.exoplayer2;

public class an {
    public static class a_2 {
    }
}
