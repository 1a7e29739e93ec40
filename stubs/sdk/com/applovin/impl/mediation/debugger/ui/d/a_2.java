// Stand-in for an obfuscated AppLovin debugger internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
