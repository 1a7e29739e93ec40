/*
 * Handles three buttons of Referral_Activity, chosen by mode. Mode 0 restarts MainActivity as the
 * root of a new task. Mode 1 allows at most one ping per six hours, using a timestamp kept in app
 * data. Any other mode highlights the first tab and selects page 0. The ping path sends a mode-4
 * ProfileParamsRequest, which posts the stored username and the time, through the activity's
 * request queue, with PingResponseListener handling both outcomes.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.Referral_Activity;

import prefs.PrefsHelper;

public final class ReferralClickListener implements View.OnClickListener {
    public final Referral_Activity activity;
    public final int mode;

    public ReferralClickListener(Referral_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Handles click events for different actions based on the provided mode.
     * <ul>
     * <li>If {@code mode == 0}: Launches {@link MainActivity} in a new, cleared task.</li>
     * <li>If {@code mode == 1}: Shows a loading dialog. If six hours have passed since the last ping,
     *  sends the ping request and shows a confirmation. Otherwise, shows a wait message dialog.</li>
     * <li>Otherwise: Updates tab UI color states and switches to the first tab via {@code selectTab(0)}.</li>
     * </ul>
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes every activity in the current task,
                // this screen included, so Back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                View dialogView =
                        LayoutInflater.from(activity)
                                .inflate(R.layout.custom_loading_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);

                //Creating the alert dialog
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                // A transparent window background leaves only the inflated layout's own shape
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back presses and outside touches cannot close the loading dialog while the check
                // runs.
                dialog.setCancelable(false);
                dialog.show();

                // A missing key defaults to "0", so the first ping is always allowed. A stored
                // value that is not numeric throws NumberFormatException.
                String ping_sent_time = PrefsHelper.getAppData(activity, "ping_sent_time", "0");
                long ping_sent = Long.parseLong(ping_sent_time);
                // six hours in milliseconds
                long six_hours_from_ping_sent = ping_sent + 21600000;

                long currentTimeMillis = System.currentTimeMillis();

                // 21600000 ms is 6 × 60 × 60 × 1000. Example: a last ping at 1,000,000,000,000
                // allows the next one only once now is past 1,000,021,600,000. Equality is still
                // refused because the comparison is strict.
                if (six_hours_from_ping_sent < currentTimeMillis) {
                    String url =
                            "https://apps.server.example/"
                                    + PrefsHelper.getEndpoint(
                                    activity, "user_send_ping_notification");

                    // The toast, the new timestamp and the dismiss all happen before the request
                    // is queued. The six-hour window therefore restarts no matter how the server
                    // answers.
                    Toast.makeText(activity, R.string.ping_sent, Toast.LENGTH_SHORT).show();

                    // A second clock read, taken slightly after the one used for the check.
                    long timestampInMillis = System.currentTimeMillis();
                    PrefsHelper.putAppData(
                            activity,
                            "ping_sent_time",
                            String.valueOf(timestampInMillis));

                    dialog.dismiss();

                    ProfileParamsRequest postRequest;
                    // Mode 4 makes getParams cast source to Referral_Activity, which matches the
                    // activity passed here.
                    postRequest =
                            new ProfileParamsRequest(
                                    activity,
                                    url,
                                    new PingResponseListener(dialog),
                                    new PingResponseListener(dialog),
                                    4);
                    // Uses the activity's requestQueue field, which must be set before this button
                    // can be clicked.
                    activity.requestQueue.add(postRequest);
                } else {
                    // The loading dialog is closed before the wait dialog is built, so the two
                    // never show together.
                    dialog.cancel();
                    //Creating the alert dialog
                    View waitDialogView =
                            LayoutInflater.from(activity)
                                    .inflate(R.layout.logout_custom_dialog, null);
                    AlertDialog.Builder waitDialogBuilder = new AlertDialog.Builder(activity);

                    waitDialogBuilder.setView(waitDialogView);

                    TextView title = waitDialogView.findViewById(R.id.title);
                    TextView message = waitDialogView.findViewById(R.id.message);
                    title.setText(R.string.wait);
                    message.setText(R.string.please_wait_for_6_hours_before_sending_ping_again);
                    // Reuses the logout dialog layout: yes becomes an OK button and no is hidden.
                    Button yes = waitDialogView.findViewById(R.id.yes);
                    yes.setText(R.string.ok);
                    Button no = waitDialogView.findViewById(R.id.no);
                    no.setVisibility(View.GONE);

                    //Creating the alert dialog
                    AlertDialog waitDialog = waitDialogBuilder.create();

                    // Set click listeners for the dialog buttons
                    yes.setOnClickListener(new DialogCancelListener(waitDialog, 2));
                    // The no button is GONE, so this listener cannot be reached by touch.
                    no.setOnClickListener(new DialogCancelListener(waitDialog, 3));

                    // The window is only available once create has been called, so the background
                    // is set after it.
                    Window waitWindow = waitDialog.getWindow();
                    waitWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    waitDialog.show();
                }
                break;
            }
            default: {
                // The colours are the reverse of ReferralTabListener: here the first tab gets the
                // purple tint and the second turns white.
                activity.binding.firstTabButton.setBackgroundTintList(
                        ContextCompat.getColorStateList(activity, R.color.AppThemePurpleTint20));
                activity.binding.firstTabText.setTextColor(
                        ContextCompat.getColorStateList(activity, R.color.white));

                activity.binding.secondTabButton.setBackgroundTintList(
                        ContextCompat.getColorStateList(activity, R.color.white));
                activity.binding.secondTabText.setTextColor(
                        ContextCompat.getColorStateList(activity, R.color.AppThemePurpleTint20));
                activity.selectTab(0);
                break;
            }
        }
    }
}
