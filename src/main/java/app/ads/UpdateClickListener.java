/*
 * Builds an ACTION_VIEW intent from the app_url setting, starts it, then finishes the activity.
 * The kind argument is accepted but not stored.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qubit.network.Splash_Activity;

import prefs.PrefsHelper;

/**
 * The OK button of the update dialog (kind 7): opens the app's store page (app_url setting) so the
 * user can update, and closes the splash, since the old version does not go on.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final Splash_Activity activity;

    public UpdateClickListener(Splash_Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // startActivity runs before finish, so the viewer is launched while this activity still
        // exists.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(PrefsHelper.getSettingString(activity, "app_url", ""))));
        activity.finish();
    }
}
