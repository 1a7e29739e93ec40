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
        int i = this.mode;
        ForgetPassword_Activity forgetPassword_Activity = this.activity;
        String str = this.code;
        switch (i) {
            case 0:
                HashMap encodedParams = new HashMap();
                // Flag 2 is NO_WRAP, so no line break is appended to the encoded value. getBytes()
                // uses the platform default charset.
                encodedParams.put("email", Base64.encodeToString(forgetPassword_Activity.email.getBytes(), Base64.NO_WRAP));
                encodedParams.put("code", Base64.encodeToString(str.getBytes(), Base64.NO_WRAP));
                return encodedParams;
            case 1:
                HashMap plainParams = new HashMap();
                plainParams.put("email", forgetPassword_Activity.email);
                plainParams.put("code", str);
                return plainParams;
            default:
                // In this mode the constructor's value is itself the email, and activity.email is
                // not read.
                return MapUtils.mapOf("email", str);
        }
    }

    /**
     * value is kept as code. For modes 0 and 1, the email is read from the activity when getParams() runs,
     * not at construction.
     */
    public OtpRequest(ForgetPassword_Activity forgetPassword_Activity, String str, ForgetPasswordResponseListener forgetPasswordResponseListener, ForgetPasswordResponseListener errorResponseListener, String value, int i) {
        super(Request.Method.POST, str, forgetPasswordResponseListener, errorResponseListener);
        this.mode = i;
        this.activity = forgetPassword_Activity;
        this.code = value;
    }
}
