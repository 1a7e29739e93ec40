// Stand-in for an obfuscated AppLovin privacy/consent internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.privacy.a;

public class a_2 {
}
