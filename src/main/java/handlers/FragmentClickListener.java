/*
 * Opens a mail app addressed to the support_email value, read from the settings file on each
 * click.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.mining.ui.ProfileFragment;
import prefs.PrefsHelper;

/**
 * The profile's support button (kind 8): opens a mail to the support_email setting.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FragmentClickListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Read on every click rather than at construction, so an updated setting applies without
        // recreating the listener.
        String email = PrefsHelper.getSettingString(fragment.requireContext(), "support_email", "");
        // ACTION_SENDTO with a mailto: URI limits the offered apps to email clients.
        fragment.startActivity(new Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:" + email)));
    }
}
