// Stand-in for Play services' GoogleApiClient (play-services-base, not served): built by its Builder, connects to
// nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            // The Api is dropped here; Play services' builder records it.
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
