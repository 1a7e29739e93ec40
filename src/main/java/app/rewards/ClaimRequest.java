/*
 * Builds a Volley POST request that claims one reward for the signed-in user. The constructor
 * passes the URL, success listener and error listener to StringRequest. Volley later calls
 * getParams to form-encode the body, which holds the user id read from user preferences through
 * the adapter's context and the reward's id as a string.
 */
package app.rewards;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.qubit.network.model.MineMore;
import prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import app.callback.ClaimResponseCallback;

public final class ClaimRequest extends StringRequest {

    // selects which of the two parameter sets is built
    public final int variant;

    public final RecyclerView.Adapter adapter;

    public final MineMore mineMore;

    public ClaimRequest(MineMoreAdapter mineMoreAdapter, String url, ClaimResponseCallback listener, Response.ErrorListener errorListener, MineMore mineMore, int variant) {
        super(Request.Method.POST, url, listener, errorListener);
        this.variant = variant;
        this.adapter = mineMoreAdapter;
        this.mineMore = mineMore;
    }

    @Override
    public final Map getParams() {
        // Both branches send the same two fields, so variant does not change the body. The stored
        // adapter is always a MineMoreAdapter because the constructor accepts only that type, so
        // the cast cannot fail.
        switch (this.variant) {
            case 0:
                HashMap map = new HashMap();
                MineMoreAdapter mineMoreAdapter = (MineMoreAdapter) this.adapter;
                map.put("u_id", PrefsHelper.getUserString(mineMoreAdapter.context, "u_id", ""));
                // For example, a reward whose id is 7 is sent as claimed_id=7.
                map.put("claimed_id", String.valueOf(this.mineMore.getId()));
                return map;
            default:
                HashMap map2 = new HashMap();
                MineMoreAdapter mineMoreAdapter2 = (MineMoreAdapter) this.adapter;
                map2.put("u_id", PrefsHelper.getUserString(mineMoreAdapter2.context, "u_id", ""));
                map2.put("claimed_id", String.valueOf(this.mineMore.getId()));
                return map2;
        }
    }
}
