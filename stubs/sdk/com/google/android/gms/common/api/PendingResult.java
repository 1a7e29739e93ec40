// Stand-in for Play services' PendingResult (play-services-base, not served): holds a ready result and hands it to
// the callback set, posted to the main looper. Result, ResultCallback and Status are the real basement classes.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
