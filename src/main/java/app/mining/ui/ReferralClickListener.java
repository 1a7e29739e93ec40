/*
 * Handles the buttons of the referral dialog. Each listener is built with a fixed action code and
 * reads the referral code from the fragment's username field at tap time.
 */
package app.mining.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.qubit.network.R;

import prefs.PrefsHelper;

public final class ReferralClickListener implements View.OnClickListener {
    // 0 closes the dialog, 1 shares the referral code, anything else copies it.
    public final int action;
    public final ReferralFragment dialog;

    public ReferralClickListener(ReferralFragment referralFragment, int action) {
        this.action = action;
        this.dialog = referralFragment;
    }

    @Override
    public final void onClick(View view) {
        ReferralFragment referralFragment = this.dialog;
        switch (this.action) {
            case 0:
                referralFragment.dismiss();
                return;
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The three pieces are joined with no separator, so any spacing has to come from
                // the stored referral_message and the string resource themselves.
                String shareText = PrefsHelper.getSettingString(referralFragment.getContext(), "referral_message", "") + referralFragment.getString(R.string.use_my_referral_code) + referralFragment.username;
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sample App");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                referralFragment.startActivity(Intent.createChooser(intent, "Sample App"));
                return;
            default:
                String referralCode = referralFragment.username;
                ClipboardManager clipboardManager = (ClipboardManager) referralFragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Skips the copy when getSystemService returns null; the toast below is shown
                // either way.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Referral Code", referralCode));
                }
                Toast.makeText(referralFragment.getContext(), "Copied", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
