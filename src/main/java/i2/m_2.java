package i2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener: Volley's onErrorResponse is handed to b(). */
public interface m_2 extends Response.ErrorListener {
    void b(p_2 error);

    @Override
    default void onErrorResponse(VolleyError error) {
        b(new p_2(error));
    }
}
