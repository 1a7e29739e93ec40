package i2;

import com.android.volley.Response;

/** Success listener: Volley's onResponse is handed to a(). */
public interface n_2 extends Response.Listener<String> {
    void a(Object response);

    @Override
    default void onResponse(String response) {
        a(response);
    }
}
