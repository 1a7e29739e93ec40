package api;

import com.android.volley.VolleyError;

/** A request failure as the ApiErrorListener receives it. */
public class ApiError extends VolleyError {
    public ApiError(VolleyError cause) {
        super(cause);
    }
}
