// Stand-in for Vungle's VungleError (ad SDK not rebuilt): the stand-in init never fails, so none is made.
package com.vungle.ads;

public class VungleError {
    private final String errorMessage;

    public VungleError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
