package network;

import com.android.volley.Response;

/** Success listener; Volley calls onResponse(Object) with the response text. */
public interface ApiSuccessListener extends Response.Listener<Object> {
}
