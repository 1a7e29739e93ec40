/*
 * Handles the splash screen's three server calls: an application-API list, application settings
 * and the user's data, each parsed from a JSON reply carrying status, code and data. A successful
 * reply copies every key of data into preferences and then moves the activity on. That step is
 * onApplicationApisLoaded, a version check that ends in onSettingsChecked or a blocking update
 * dialog, or a user-status check that opens MainActivity or a suspension dialog. Network errors
 * and unparseable replies are logged and show the generic something-went-wrong toast. Which
 * handler runs depends on kind and on whether Volley calls the success listener or the error
 * listener.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.Splash_Activity;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

// Success and error callbacks for the splash screen's API calls, selected by kind.
public final class SplashApiCallback implements Response.Listener<String>, Response.ErrorListener {
    /**
     * onResponse and onErrorResponse read kind separately. onResponse maps 0 and 2 and sends any other kind to the user-data
     * handler. onErrorResponse maps 1 and 3 and likewise sends any other kind to the user-data error handler.
     */
    public final int kind;
    public final Splash_Activity activity;
    public SplashApiCallback(Splash_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            case 0:
                applicationApisResponse(activity, response);
                break;
            case 2:
                applicationSettingsResponse(activity, response);
                break;
            default: // 4
                userDataResponse(activity, response);
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1:
                applicationApisError(activity, error);
                break;
            case 3:
                applicationSettingsError(activity, error);
                break;
            default: // 5
                userDataError(activity, error);
                break;
        }
    }

    static void applicationApisResponse(Splash_Activity activity, String response) {
        try {
            Log.d("Application Apis", response);
            JSONObject rootObject = new JSONObject(response);
            // A missing or mistyped status, code or data throws JSONException. The catch below
            // prints it and shows the generic toast; the activity is not called back.
            if (rootObject.getBoolean("status")) {
                // With status true but a nonzero code, nothing runs: no preference writes, no
                // toast and no activity callback.
                if (rootObject.getInt("code") == 0) {
                    JSONObject dataObject = rootObject.getJSONObject("data");
                    Iterator<String> keysIterator = dataObject.keys();
                    while (keysIterator.hasNext()) {
                        String key = keysIterator.next();
                        // getString turns a number or boolean into its text, so every value is
                        // stored as a string; for example {"a":5} stores "5" under a.
                        String value = dataObject.getString(key);
                        SharedPreferences.Editor editor =
                                activity.getSharedPreferences("ApplicationApi", Context.MODE_PRIVATE).edit();
                        // A key already stored by an earlier reply is overwritten, while keys
                        // absent from this reply keep their old values because nothing is cleared.
                        editor.putString(key, value);
                        editor.apply();
                        Log.d("Application Api", "Key : " + key + " Value : " + value);
                    }
                    // Called only after the loop has applied every key, and apply updates the
                    // in-memory preferences at once, so the activity can read them right away.
                    activity.onApplicationApisLoaded();
                }
            } else {
                // A false status ends here, and nothing else in this handler moves the activity
                // on.
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The error itself goes only to the log; the user sees the generic toast and the activity gets
     * no callback.
     */
    static void applicationApisError(Splash_Activity activity, VolleyError error) {
        Log.d("Application Apis", "getApplicationApis: " + error);
        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    static void applicationSettingsResponse(Splash_Activity activity, String response) {
        try {
            Log.d("Application Settings", response);
            JSONObject rootObject = new JSONObject(response);
            if (rootObject.getBoolean("status")) {
                if (rootObject.getInt("code") == 0) {
                    JSONObject dataObject = rootObject.getJSONObject("data");
                    Iterator<String> keysIterator = dataObject.keys();
                    while (keysIterator.hasNext()) {
                        String key = keysIterator.next();
                        String value = dataObject.getString(key);
                        SharedPreferences.Editor editor =
                                activity.getSharedPreferences("ApplicationSettings", Context.MODE_PRIVATE).edit();
                        editor.putString(key, value);
                        editor.apply();
                        Log.d("Application Settings", "Key : " + key + " Value : " + value);
                    }
                    int apkVersion;
                    // The app queries its own package, so this lookup is expected to resolve; if
                    // it fails, the exception is rethrown unchecked.
                    try {
                        apkVersion = activity.getPackageManager()
                                .getPackageInfo(activity.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    // Integer.parseInt throws NumberFormatException on a non-numeric value; the
                    // JSONException catch does not handle it, so it propagates out of onResponse.
                    int supportedVersion = Integer.parseInt(
                            PrefsHelper.getSettingString(activity, "app_letest_version", "1"));
                    // Example: supported 12 with installed 11 shows the update dialog, while 11
                    // with 11 continues through onSettingsChecked. A missing setting reads as 1
                    // and passes for any installed version of 1 or more.
                    if (supportedVersion > apkVersion) {
                        // The dialog layout is reused with its title and message replaced, the yes
                        // button hidden and the no button relabelled OK, which leaves a single
                        // button.
                        View layout = LayoutInflater.from(activity).inflate(R.layout.logout_custom_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(layout);

                        TextView title = layout.findViewById(R.id.title);
                        TextView message = layout.findViewById(R.id.message);
                        title.setText(R.string.update_available);
                        message.setText(R.string.new_update_is_available_update_to_get_new_features_click_ok_to_update);

                        Button yes = layout.findViewById(R.id.yes);
                        yes.setVisibility(View.GONE);
                        Button no = layout.findViewById(R.id.no);
                        no.setText(R.string.ok);

                        AlertDialog dialog = builder.create();
                        no.setOnClickListener(new UpdateClickListener(activity, 7));
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // setCancelable(false) stops back presses and outside taps from closing
                        // the dialog, and onSettingsChecked is not called on this path.
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        activity.onSettingsChecked();
                    }
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    static void applicationSettingsError(Splash_Activity activity, VolleyError error) {
        Log.d("Application Settings", "getApplicationSettings: " + error);
        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    static void userDataResponse(Splash_Activity activity, String response) {
        try {
            JSONObject rootObject = new JSONObject(response);
            Log.d("user_get_user_data Api", "response : " + response);
            if (rootObject.getBoolean("status")) {
                if (rootObject.getInt("code") == 0) {
                    JSONObject dataObject = rootObject.getJSONObject("data");
                    Iterator<String> keysIterator = dataObject.keys();
                    while (keysIterator.hasNext()) {
                        String key = keysIterator.next();
                        String value = dataObject.getString(key);
                        PrefsHelper.putUserString(activity, key, value);
                        Log.d("user_get_user_data", "Key : " + key + " Value : " + value);
                    }
                    // u_status defaults to "1", so stored user data without it counts as active.
                    // Only 0 opens the suspension dialog; for example, 1 or 2 go straight to
                    // MainActivity. A non-numeric value throws NumberFormatException.
                    int status = Integer.parseInt(
                            PrefsHelper.getUserString(activity, "u_status", "1"));
                    if (status == 0) {
                        View layout = LayoutInflater.from(activity).inflate(R.layout.logout_custom_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(layout);

                        TextView title = layout.findViewById(R.id.title);
                        TextView message = layout.findViewById(R.id.message);
                        title.setText(R.string.account_suspended);
                        message.setText(R.string.your_qubit_network_account_was_suspended_for_more_info_contact_us_at_support_minequbit_com);

                        Button yes = layout.findViewById(R.id.yes);
                        yes.setVisibility(View.GONE);
                        Button no = layout.findViewById(R.id.no);
                        no.setText(R.string.ok);

                        AlertDialog dialog = builder.create();
                        // The splash activity is not finished on this branch, so it stays behind
                        // the dialog; the OK button's listener is bound to this dialog.
                        no.setOnClickListener(new DialogCancelListener(dialog, 5));
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        // finish takes the splash screen off the back stack, so pressing back in
                        // MainActivity does not return to it.
                        activity.finish();
                    }
                    // Runs on both branches, after the dialog is shown or MainActivity is started;
                    // finish does not end this method, so the millisecond timestamp is still
                    // written.
                    PrefsHelper.putAppData(activity, "recheckMiningData", String.valueOf(System.currentTimeMillis()));
                } else {
                    // Unlike the other two handlers, a nonzero code here does show the toast.
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    static void userDataError(Splash_Activity activity, VolleyError error) {
        Log.d("user_get_user_data", "getUserData: " + error);
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
