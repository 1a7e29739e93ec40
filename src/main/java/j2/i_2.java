package j2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** The app's string request; its form parameters come from h() (or an override of getParams()). */
public class i_2 extends StringRequest {
    public i_2(int method, String url, Response.Listener<? super String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener::onResponse, errorListener);
    }

    public Map<String, String> h() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return h();
    }
}
