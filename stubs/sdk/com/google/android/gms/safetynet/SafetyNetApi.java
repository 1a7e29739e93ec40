// Stand-in for SafetyNet's SafetyNetApi (captcha service not rebuilt, no network): verifyWithRecaptcha answers at once
// with a success Status and a locally made token.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.UUID;

public class SafetyNetApi {
    public interface RecaptchaTokenResult extends Result {
        String getTokenResult();
    }

    public PendingResult<RecaptchaTokenResult> verifyWithRecaptcha(GoogleApiClient client, String siteKey) {
        // No reCAPTCHA check runs, unlike SafetyNet: the client and site key are ignored.
        final String token = UUID.randomUUID().toString();
        return new PendingResult<>(new RecaptchaTokenResult() {
            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }

            @Override
            public String getTokenResult() {
                return token;
            }
        });
    }
}
