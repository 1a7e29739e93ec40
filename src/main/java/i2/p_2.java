package i2;

import com.android.volley.VolleyError;

/** A request failure as the m_2 listeners receive it. */
public class p_2 extends VolleyError {
    public p_2(VolleyError cause) {
        super(cause);
    }
}
