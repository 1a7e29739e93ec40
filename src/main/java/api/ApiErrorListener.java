package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener: Volley's onErrorResponse is handed on as an ApiError. */
public interface ApiErrorListener extends Response.ErrorListener {
    void onErrorResponse(ApiError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        onErrorResponse(new ApiError(error));
    }
}
