// Stand-in for an obfuscated AppLovin-bundled ExoPlayer analytics internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.exoplayer2.g;

public class a_2 {
}
