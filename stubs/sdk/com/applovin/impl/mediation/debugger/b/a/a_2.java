// Stand-in for an obfuscated AppLovin debugger internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
