// Stand-in for an obfuscated AppLovin-bundled ExoPlayer analytics internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
