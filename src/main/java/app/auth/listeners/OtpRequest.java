package app.auth.listeners;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.qubit.network.auth.ForgetPassword_Activity;

import java.util.HashMap;
import java.util.Map;

import app.util.MapUtils;

/**
 * The body fields depend on mode. 0 sends email and code Base64-encoded, 1 sends them as plain
 * text, and any other value sends code alone under the key "email".
 */
public final class OtpRequest extends StringRequest {
    public final String code;
    public final ForgetPassword_Activity activity;
    public final int mode;

    @Override
    public final Map getParams() {
        int mode = this.mode;
        ForgetPassword_Activity activity = this.activity;
        String code = this.code;
        switch (mode) {
            case 0:
                HashMap encodedParams = new HashMap();
                // NO_WRAP appends no line break to the encoded value. getBytes() uses the
                // platform default charset.
                encodedParams.put("email", Base64.encodeToString(activity.email.getBytes(), Base64.NO_WRAP));
                encodedParams.put("code", Base64.encodeToString(code.getBytes(), Base64.NO_WRAP));
                return encodedParams;
            case 1:
                HashMap plainParams = new HashMap();
                plainParams.put("email", activity.email);
                plainParams.put("code", code);
                return plainParams;
            default:
                // In this mode the constructor's value is itself the email, and activity.email is
                // not read.
                return MapUtils.mapOf("email", code);
        }
    }

    /**
     * value is kept as code. For modes 0 and 1, the email is read from the activity when getParams() runs,
     * not at construction.
     */
    public OtpRequest(ForgetPassword_Activity activity, String url, ForgetPasswordResponseListener forgetPasswordResponseListener, ForgetPasswordResponseListener errorResponseListener, String value, int mode) {
        super(Request.Method.POST, url, forgetPasswordResponseListener, errorResponseListener);
        this.mode = mode;
        this.activity = activity;
        this.code = value;
    }
}
