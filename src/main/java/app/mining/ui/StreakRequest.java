package app.mining.ui;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;

/**
 * POST body carries only u_id, and both modes build the same map.
 */
public final class StreakRequest extends StringRequest
{
	public final int mode;
	public final StreakFragment fragment;

	public StreakRequest(StreakFragment streakFragment, String str, Response.Listener<String> apiSuccessListener, Response.ErrorListener apiErrorListener, int i)
	{
		super(Request.Method.POST, str, apiSuccessListener, apiErrorListener);
		this.mode = i;
		fragment = streakFragment;
	}

	@Override
	public final Map getParams()
	{
		int i = this.mode;
		Fragment fragment = this.fragment;
		// Both modes post the current user's id
		switch (i)
		{
			case 0:
			{
				HashMap hashMap = new HashMap<>();
				// When no u_id is stored, an empty string is sent rather than leaving the key out.
				hashMap.put("u_id", PrefsHelper.getUserString(fragment.getContext(), "u_id", ""));
				return hashMap;
			}
			default:
			{
				HashMap hashMap = new HashMap<>();
				hashMap.put("u_id", PrefsHelper.getUserString(fragment.getContext(), "u_id", ""));
				return hashMap;
			}
		}
	}
}
