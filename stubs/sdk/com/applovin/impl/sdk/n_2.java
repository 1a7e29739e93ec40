// Stand-in for an obfuscated AppLovin SDK internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.sdk;

public class n_2 {
}
