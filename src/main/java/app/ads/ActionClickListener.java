/*
 * Handles a click in one of four ways chosen by kind, casting context and target to a different
 * type in each branch, so the pair given to the constructor must match the kind. Kind 0 dismisses
 * a dialog over MainActivity and opens the system screen for allowing exact alarms. Kind 1 cancels
 * a dialog and finishes Offer_zone_Activity. Kind 2 wipes three preference files, starts
 * Login_Activity on a fresh task and cancels a dialog. Any other kind treats target as a settings
 * key and opens the stored link.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.mining.ui.ProfileFragment;

import com.qubit.network.MainActivity;
import com.qubit.network.Offer_zone_Activity;
import com.qubit.network.auth.Login_Activity;

import prefs.PrefsHelper;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2, negatives included, falls
     * to the default link-opening branch.
     */
    public final int kind;
    public final Object target;
    public final Object context;

    public ActionClickListener(int kind, final Object context, final Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        final Object target = this.target;
        final Object context = this.context;
        switch (kind) {
            default: {
                // Here target is a settings key rather than a dialog; a missing or empty setting
                // launches no activity.
                final String link = PrefsHelper.getSettingString(((ProfileFragment)context).requireContext(), (String)target, "");
                if (!link.isEmpty()) {
                    ((ProfileFragment)context).startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(link)));
                    break;
                }
                break;
            }
            case 2: {
                // apply() writes in the background, so the three clears are queued before the
                // login screen starts but are not guaranteed to be on disk yet.
                final SharedPreferences.Editor userDataEditor = ((ProfileFragment)context).getContext().getSharedPreferences("ApplicationUserData", Context.MODE_PRIVATE).edit();
                userDataEditor.clear();
                userDataEditor.apply();
                final SharedPreferences.Editor appUtilEditor = ((ProfileFragment)context).getContext().getSharedPreferences("ApplicationUtil", Context.MODE_PRIVATE).edit();
                appUtilEditor.clear();
                appUtilEditor.apply();
                final SharedPreferences.Editor animationUtilEditor = ((ProfileFragment)context).getContext().getSharedPreferences("AnimationUtil", Context.MODE_PRIVATE).edit();
                animationUtilEditor.clear();
                animationUtilEditor.apply();
                final Intent intent = new Intent(((ProfileFragment)context).getActivity(), Login_Activity.class);
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from the login
                // screen cannot return to the signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((ProfileFragment)context).startActivity(intent);
                ((AlertDialog)target).cancel();
                break;
            }
            case 1: {
                final Offer_zone_Activity activity = (Offer_zone_Activity)context;
                final AlertDialog alertDialog = (AlertDialog)target;
                alertDialog.cancel();
                activity.finish();
                break;
            }
            case 0: {
                final MainActivity mainActivity = (MainActivity)context;
                final AlertDialog alertDialog = (AlertDialog)target;
                alertDialog.dismiss();
                mainActivity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                break;
            }
        }
    }
}
