/*
 * Shows the user's mining streak screen. onCreateView binds the required views and fills name,
 * date and streak from user prefs so the screen has values at once. It then posts two requests
 * through a shared Volley queue: one fills a list adapter behind a non-cancelable loading dialog,
 * the other refreshes rank and streak through RankResponseListener. A notice dialog is shown each
 * time the view is built. The two requests are independent, so their responses may arrive in
 * either order.
 */
package app.mining.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import com.qubit.network.R;

import app.rewards.ReferralsAdapter;
import app.ads.DialogCancelListener;
import app.callback.ListResponseCallback;
import databinding.FragmentStreakBinding;
import app.callback.ResultCallback;
import net.NetworkClient;
import prefs.PrefsHelper;
import views.ViewBindings;

public class StreakFragment extends Fragment
{

	public static final int defaultIndex = 0;
	/**
	 * Assigned in onCreateView; RankResponseListener writes rank and streak into it when its
	 * response arrives.
	 */
	public FragmentStreakBinding binding;
	public RequestQueue requestQueue;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_streak, container, false);
		// Each lookup sets id first, so a failed one leaves id naming the absent view for the
		// exception below.
		int id = R.id.date;
		TextView date = (TextView) ViewBindings.findChildViewById(id, view);
		if (date != null)
		{
			id = R.id.header_main;
			LinearLayout headerMain = (LinearLayout) ViewBindings.findChildViewById(id, view);
			if (headerMain != null)
			{
				id = R.id.image;
				ImageView image = (ImageView) ViewBindings.findChildViewById(id, view);
				if (image != null)
				{
					id = R.id.mining_streak_score;
					TextView miningStreakScore = (TextView) ViewBindings.findChildViewById(id, view);
					if (miningStreakScore != null)
					{
						id = R.id.name;
						TextView name = (TextView) ViewBindings.findChildViewById(id, view);
						if (name != null)
						{
							id = R.id.rank;
							TextView rank = (TextView) ViewBindings.findChildViewById(id, view);
							if (rank != null)
							{
								id = R.id.score;
								TextView score = (TextView) ViewBindings.findChildViewById(id, view);
								if (score != null)
								{
									id = R.id.streak_recycler_view;
									RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, view);
									if (recyclerView != null)
									{
										id = R.id.time_progress;
										ImageView timeProgress = (ImageView) ViewBindings.findChildViewById(id, view);
										if (timeProgress != null)
										{
											id = R.id.title;
											LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(id, view);
											if (title != null)
											{
												// The root is cast to ConstraintLayout, so the
												// layout must have one at its root.
												binding = new FragmentStreakBinding((ConstraintLayout) view, date, headerMain, image, miningStreakScore, name, rank, score, recyclerView, timeProgress, title);

												name.setText(PrefsHelper.getUserString(getContext(), "u_full_name", ""));
												binding.date.setText(PrefsHelper.getUserString(getContext(), "u_inserted_date", ""));

												// The cached streak, possibly saved by an earlier
												// rank response, fills both streak fields until the
												// new rank response replaces them; an empty string
												// shows if none was ever cached.
												String miningStreak = PrefsHelper.getUserString(getContext(), "u_mining_streak", "");
												binding.miningStreakScore.setText(miningStreak);
												binding.score.setText(miningStreak);

												requestQueue = NetworkClient.getRequestQueue(getContext());

												View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.custom_loading_dialog, null);
												AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
												dialogBuilder.setView(dialogView);
												AlertDialog dialog = dialogBuilder.create();
												dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
												// Back presses and outside taps cannot close it; it
												// is handed only to the list request's callbacks,
												// not to the rank request.
												dialog.setCancelable(false);
												dialog.show();
												binding.streakRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
												ReferralsAdapter streakAdapter = new ReferralsAdapter(1);
												binding.streakRecyclerView.setAdapter(streakAdapter);
												// Both endpoints are path fragments read from prefs
												// and appended to this base.
												String baseUrl = "https://backend.example/";
												String url = baseUrl + PrefsHelper.getEndpoint(getContext(), "mining_streak_data");
												Log.d("mining_streak_data Url", url);
												ListResponseCallback streakResponse = new ListResponseCallback(StreakFragment.this, dialog, streakAdapter, 11);
												ResultCallback errorListener = new ResultCallback(21, StreakFragment.this, dialog);
												// Mode 1 here and mode 0 for the rank request;
												// StreakRequest posts the same u_id form parameter
												// in either mode.
												StreakRequest streakRequest = new StreakRequest(StreakFragment.this, url,
														streakResponse, errorListener, 1);
												requestQueue.add(streakRequest);

												String rank_url = baseUrl + PrefsHelper.getEndpoint(getContext(), "mining_streak_rank");
												Log.d("mining_streak_data Url", rank_url);
												// The class implements both listener interfaces, so
												// one instance is passed as the success listener and
												// another as the error listener.
												RankResponseListener rankResponseListener = new RankResponseListener(StreakFragment.this);
												RankResponseListener rankErrorListener = new RankResponseListener(StreakFragment.this);
												StreakRequest rankStreakRequest = new StreakRequest(StreakFragment.this,
														rank_url, rankResponseListener, rankErrorListener, 0);
												requestQueue.add(rankStreakRequest);

												View noticeView = LayoutInflater.from(getContext()).inflate(R.layout.streak_notice, null);
												AlertDialog.Builder noticeDialogBuilder = new AlertDialog.Builder(getContext());
												noticeDialogBuilder.setView(noticeView);
												ImageButton cancel_btn = noticeView.findViewById(R.id.cancel_btn);
												Button continue_btn = noticeView.findViewById(R.id.continue_btn);

												AlertDialog noticeDialog = noticeDialogBuilder.create();
												// Cancel and continue both wrap the notice dialog in
												// DialogCancelListener, differing only in the int
												// code.
												cancel_btn.setOnClickListener(new DialogCancelListener(noticeDialog, 14));
												continue_btn.setOnClickListener(new DialogCancelListener(noticeDialog, 15));
												noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
												// Shown on every view creation, with no stored flag
												// checked first.
												noticeDialog.show();

												return binding.rootView;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example: if score is absent, id still holds R.id.score and the message ends with that
		// resource's full name.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
