// Stand-in for an obfuscated AppLovin privacy/consent internal (SDK code the app never starts; compile-only, plain bodies).
package com.applovin.impl.privacy.a;

public class c_2 {
    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 response);
    }

    public static void e(c_2 flow, a_2 listener, com.applovin.impl.privacy.a.a_2 response) {
    }
}
