// Stand-in for Vungle's InitializationListener (ad SDK not rebuilt).
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
