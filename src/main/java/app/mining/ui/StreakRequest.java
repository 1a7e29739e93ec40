/*
 * A Volley POST StringRequest for the streak screen whose form body carries the stored user id;
 * the fragment is kept to supply a context for reading prefs when Volley asks for the parameters.
 */
package app.mining.ui;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;

public final class StreakRequest extends StringRequest
{
	/**
	 * StreakFragment passes 1 for the list request and 0 for the rank request; any value other
	 * than 0 takes the default branch.
	 */
	public final int mode;
	public final StreakFragment fragment;

	public StreakRequest(StreakFragment streakFragment, String url, Response.Listener<String> apiSuccessListener, Response.ErrorListener apiErrorListener, int mode)
	{
		super(Request.Method.POST, url, apiSuccessListener, apiErrorListener);
		this.mode = mode;
		fragment = streakFragment;
	}

	@Override
	public final Map getParams()
	{
		Fragment fragment = this.fragment;
		// Both modes post the current user's id
		switch (this.mode)
		{
			case 0:
			{
				HashMap params = new HashMap<>();
				params.put("u_id", PrefsHelper.getUserString(fragment.getContext(), "u_id", ""));
				return params;
			}
			default:
			{
				HashMap params = new HashMap<>();
				params.put("u_id", PrefsHelper.getUserString(fragment.getContext(), "u_id", ""));
				return params;
			}
		}
	}
}
