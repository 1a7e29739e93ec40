/*
 * Dispatches view clicks to one of several handlers chosen by kind. Kind 0 forwards to d_2.v.
 * Kinds 1 and 2 claim a mine-more or a streak reward. Kind 3 and every other kind switch the app
 * language, from the login screen or from a profile fragment. The claim handlers may show an
 * interstitial, then put up a modal loading dialog and queue a ClaimRequest whose
 * ClaimResponseCallback and ResultCallback both receive that dialog. The language handlers read
 * the checked row of a ListView, apply the locale, save it in user prefs and recreate the
 * activity.
 */
package app.callback;

import com.applovin.impl.adview.activity.b.d_2;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app.callback.ResultCallback;
import net.NetworkClient;
import prefs.PrefsHelper;
import app.rewards.ClaimRequest;
import app.rewards.MineMoreAdapter;
import app.rewards.MineMoreViewHolder;
import app.rewards.StreakRewardViewHolder;
import app.mining.ui.ProfileFragment;
import app.mining.ui.StreakRewardFragment;
import com.applovin.impl.sdk.n_2;
import com.qubit.network.MineMore_Activity;
import com.qubit.network.R;
import com.qubit.network.auth.LoginOptions_Activity;
import com.qubit.network.model.MineMore;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Locale;

// Shared click listener; kind selects which handler runs, primary, secondary and tertiary are its
// arguments.
public final class ClaimAndLanguageClickListener implements View.OnClickListener {
    /**
     * Chosen once at construction; onClick switches on it every time, so one listener always runs
     * the same handler.
     */
    public final int kind;
    /**
     * Cast to d_2, MineMoreAdapter, LoginOptions_Activity or ProfileFragment, depending on kind.
     */
    public final Object primary;

    /**
     * Cast to Activity, a view holder or an AlertDialog, depending on kind.
     */
    public final Object secondary;
    /**
     * Cast to n_2, the MineMore row, or the ListView holding the language choices, depending on
     * kind.
     */
    public final Object tertiary;

    /**
     * The kind comes last. Each case casts primary, secondary and tertiary to different types, so
     * the caller must pass objects that match the chosen kind.
     */
    public ClaimAndLanguageClickListener(Object primary, Object secondary, Object tertiary, int kind) {
        // The fields are assigned once and never changed, so one instance can stay attached to a
        // view and be clicked repeatedly.
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Nothing is cached between clicks: settings, queue, dialog and request are created anew on
     * each tap, so repeated taps on a claim button queue repeated requests.
     */
    @Override
    public final void onClick(View view) {
        // "en" is kept when position 0 is chosen or the position matches no case in the language
        // switches.
        String langCode = "en";
        // langCode is declared before the switch so both language branches can share it; the claim
        // branches never read it.
        switch (this.kind) {
            case 0:
                // The clicked view is passed along with the three stored objects, cast to d_2,
                // Activity and n_2.
                d_2.v((d_2) this.primary, (Activity) this.secondary, (n_2) this.tertiary, view);
                return;


            // Claims one mine-more row: it may show an ad, then puts up a loading dialog, then
            // queues the claim request.
            case 1: {

                // The adapter supplies the context, the request queue field and the interstitial
                // helper used below.
                MineMoreAdapter adapter = (MineMoreAdapter) this.primary;

                MineMoreViewHolder vh = (MineMoreViewHolder) this.secondary;
                // The MineMore row is passed to both ClaimRequest and the response callback, which
                // adds the row's coins to the balance on success.
                MineMore dataItem = (MineMore) this.tertiary;

                // Ads
                boolean isAdRunning = Boolean.parseBoolean(PrefsHelper.getSettingString(adapter.context, "mine_more_ad_status", ""));
                // The status setting counts as on only when it reads true, ignoring case. The
                // network id must be an integer, or parseInt throws before the dialog appears.
                int adBy = Integer.parseInt(PrefsHelper.getSettingString(adapter.context, "mine_more_ad_network", "0"));

                // The ad is started without waiting for its result, and the claim request below is
                // sent whether or not an ad plays.
                if (isAdRunning) {
                    // Network 1 shows the Unity placement and listener held statically on
                    // MineMore_Activity, so those static fields must already be set when a row is
                    // clicked.
                    if (adBy == 1) {// UnityAds
                        // UnityAds.show needs an Activity, so the adapter context is cast; a
                        // context that is not an Activity fails here with ClassCastException.
                        UnityAds.show((Activity) adapter.context, MineMore_Activity.unityPlacement, new UnityAdsShowOptions(), MineMore_Activity.unityShowListener);
                    }
                    if (adBy == 2) {
                        // Network 2 hands the ad to the adapter's own interstitial method.
                        adapter.showInterstitial();
                    }
                    // Network 3 is shown only when already loaded; network 4 also guards against a
                    // missing instance.
                    if (adBy == 3 && MineMore_Activity.maxInterstitialAd.isReady()) {
                        MineMore_Activity.maxInterstitialAd.showAd();
                    }
                    if (adBy == 4) {// vungle
                        if (MineMore_Activity.vungleInterstitial != null && MineMore_Activity.vungleInterstitial.canPlayAd()) {
                            MineMore_Activity.vungleInterstitial.play(adapter.context);
                        }
                    }
                }
                // Ads End

                View loadingView = LayoutInflater.from(adapter.context).inflate(R.layout.custom_loading_dialog, null);
                AlertDialog.Builder dlg_builder = new AlertDialog.Builder(adapter.context);

                dlg_builder.setView(loadingView);
                // create() builds the dialog without showing it, so its window can be styled
                // first.
                Dialog dlg = dlg_builder.create();
                // A transparent window background leaves only the custom loading layout visible.
                dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be dismissed by the user while the request runs; both
                // callbacks receive dlg.
                dlg.setCancelable(false);
                dlg.show();

                // Each click stores the app's one queue (NetworkClient) in adapter.requestQueue and adds
                // the request to it.
                adapter.requestQueue = NetworkClient.getRequestQueue(adapter.context);
                // The endpoint path comes from stored settings and is appended to a fixed base, so
                // the request target changes whenever that stored endpoint changes.
                String url = "https://apps.example/" + PrefsHelper.getEndpoint(adapter.context, "mine_more_update_user_data");
                Log.d("mine_more_update_user_data Url", url);

                // The final argument, 0 here and 1 in the streak branch, and the kinds passed to
                // ClaimResponseCallback (3 vs 4) and ResultCallback (17 vs 18) are all that tell the two claim flows
                // apart; keep them paired when editing either branch.
                ClaimRequest request = new ClaimRequest(adapter, url, new ClaimResponseCallback(adapter, dlg, vh, dataItem, 3), new ResultCallback(17, adapter, dlg), dataItem, 0);
                // The dialog stays up after this returns; ClaimResponseCallback cancels it when a
                // reply arrives.
                adapter.requestQueue.add(request);

            }
            // Case 1 ends here without a toast, unlike case 2.
            return;


            // The streak handler mirrors case 1 but reads streak_* settings, uses
            // StreakRewardFragment's static ad objects and passes a StreakRewardViewHolder.
            case 2: {

                MineMoreAdapter adapter = (MineMoreAdapter) this.primary;
                StreakRewardViewHolder vh = (StreakRewardViewHolder) this.secondary;
                MineMore dataItem = (MineMore) this.tertiary;

                // Ads
                boolean isAdRunning = Boolean.parseBoolean(PrefsHelper.getSettingString(adapter.context, "streak_ad_status", "false"));
                // With the "0" default, an unset network id matches no branch, so no ad is shown.
                int adBy = Integer.parseInt(PrefsHelper.getSettingString(adapter.context, "streak_ad_network", "0"));

                // Unlike case 1, the status default here is the string false, which has the same
                // effect: no ad unless the setting reads true.
                if (isAdRunning) {
                    if (adBy == 1) {// UnityAds
                        UnityAds.show((Activity) adapter.context, StreakRewardFragment.unityPlacement, new UnityAdsShowOptions(), StreakRewardFragment.unityShowListener);
                    }
                    if (adBy == 2) {
                        adapter.showInterstitial();
                    }
                    if (adBy == 3 && StreakRewardFragment.appLovinInterstitial.isReady()) {
                        StreakRewardFragment.appLovinInterstitial.showAd();
                    }
                    if (adBy == 4) {// vungle
                        if (StreakRewardFragment.vungleInterstitial != null && StreakRewardFragment.vungleInterstitial.canPlayAd()) {
                            // play receives the adapter's context directly, without a cast to
                            // Activity.
                            StreakRewardFragment.vungleInterstitial.play(adapter.context);
                        }
                    }
                }
                // Ads End

                View loadingView = LayoutInflater.from(adapter.context).inflate(R.layout.custom_loading_dialog, null);
                AlertDialog.Builder dlg_builder = new AlertDialog.Builder(adapter.context);

                dlg_builder.setView(loadingView);
                Dialog dlg = dlg_builder.create();
                dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dlg.setCancelable(false);
                // Uses the same non-cancelable loading dialog as case 1, with its window made
                // transparent before it is shown.
                dlg.show();

                adapter.requestQueue = NetworkClient.getRequestQueue(adapter.context);
                String url = "https://apps.example/" + PrefsHelper.getEndpoint(adapter.context, "streak_update_user_data");
                Log.d("streak_update_user_data Url", url);
                // ClaimResponseCallback kind 4 takes its streak branch, which casts vh back to
                // StreakRewardViewHolder.
                ClaimRequest request = new ClaimRequest(adapter, url, new ClaimResponseCallback(adapter, dlg, vh, dataItem, 4), new ResultCallback(18, adapter, dlg), dataItem, 1);
                adapter.requestQueue.add(request);

                // The toast shows right after the request is queued, before any reply.
                Toast.makeText(adapter.context, "Clicked", Toast.LENGTH_SHORT).show();
            }
            return;



            case 3: {
                // Runs from the login options screen, and the activity itself is recreated at the
                // end.
                LoginOptions_Activity loginActivity = (LoginOptions_Activity) this.primary;
                AlertDialog dialog = (AlertDialog) this.secondary;
                // The ListView must be the dialog's language list; its checked row decides the
                // language.
                ListView languageList = (ListView) this.tertiary;
                // The dialog is cancelled before reading the checked row; the ListView keeps its
                // checked state after cancel.
                dialog.cancel();
                // getCheckedItemPosition reports a row only when the list is in single-choice
                // mode.
                int position = languageList.getCheckedItemPosition();
                // With no row checked the dialog is already closed and nothing changes.
                if (position == ListView.INVALID_POSITION) return;
                // List position maps to a language code; position 0 keeps English
                switch (position) {
                    // Position 1 gives hi. The indices must follow the order of the rows in the
                    // dialog's list, and any position above 15 keeps en.
                    case 1:
                        langCode = "hi";
                        break;
                    case 2:
                        langCode = "zh";
                        break;
                    case 3:
                        langCode = "ar";
                        break;
                    case 4:
                        langCode = "bn";
                        break;
                    case 5:
                        langCode = "in";
                        break;
                    case 6:
                        langCode = "fr";
                        break;
                    case 7:
                        langCode = "ja";
                        break;
                    case 8:
                        langCode = "ru";
                        break;
                    case 9:
                        langCode = "es";
                        break;
                    case 10:
                        langCode = "pt";
                        break;
                    case 11:
                        langCode = "ur";
                        break;
                    case 12:
                        langCode = "vi";
                        break;
                    case 13:
                        langCode = "ku";
                        break;
                    case 14:
                        langCode = "fil";
                        break;
                    case 15:
                        langCode = "my";
                        break;
                }
                // Setting both the JVM default and the resource configuration makes code that
                // formats through Locale.getDefault() and code that loads resources use the same
                // language.
                Locale loc = new Locale(langCode);
                Locale.setDefault(loc);
                // Only the locale is set on an otherwise fresh Configuration before it is applied.
                Configuration conf = new Configuration();
                conf.locale = loc;
                // The current display metrics are passed back unchanged, so only the configuration
                // changes.
                loginActivity.getResources().updateConfiguration(conf, loginActivity.getResources().getDisplayMetrics());
                // app_lang_id stores the list index, not the code, so reordering the language list
                // changes what saved values mean; app_lang keeps the code itself.
                PrefsHelper.putUserString(loginActivity, "app_lang_id", String.valueOf(position));
                // Both keys are written before recreate, so the rebuilt screen can read the
                // choice.
                PrefsHelper.putUserString(loginActivity, "app_lang", langCode);
                // Resources are updated before recreate so the rebuilt activity inflates its views
                // with the new locale's strings.
                loginActivity.recreate();
            }
            return;


            default: {
                // Every kind other than 0 to 3 lands here, so primary must be a ProfileFragment;
                // getContext() and getActivity() need it to still be attached.
                ProfileFragment fragment = (ProfileFragment) this.primary;
                // The dialog and ListView play the same roles as in case 3; only the owner
                // differs.
                AlertDialog dialog = (AlertDialog) this.secondary;
                ListView languageList = (ListView) this.tertiary;
                dialog.cancel();
                int position = languageList.getCheckedItemPosition();
                if (position == ListView.INVALID_POSITION) return;
                // List position maps to a language code; position 0 keeps English
                switch (position) {
                    case 1:
                        langCode = "hi";
                        break;
                    case 2:
                        langCode = "zh";
                        break;
                    case 3:
                        langCode = "ar";
                        break;
                    case 4:
                        langCode = "bn";
                        break;
                    case 5:
                        langCode = "in";
                        break;
                    case 6:
                        langCode = "fr";
                        break;
                    case 7:
                        langCode = "ja";
                        break;
                    case 8:
                        langCode = "ru";
                        break;
                    case 9:
                        langCode = "es";
                        break;
                    case 10:
                        langCode = "pt";
                        break;
                    case 11:
                        langCode = "ur";
                        break;
                    case 12:
                        langCode = "vi";
                        break;
                    case 13:
                        langCode = "ku";
                        break;
                    case 14:
                        langCode = "fil";
                        break;
                    case 15:
                        langCode = "my";
                        break;
                }
                Locale loc = new Locale(langCode);
                Locale.setDefault(loc);
                Configuration conf = new Configuration();
                conf.locale = loc;
                // Resources come from the fragment's context, and it is the hosting activity, not
                // the fragment, that is recreated at the end.
                fragment.getContext().getResources().updateConfiguration(conf, fragment.getContext().getResources().getDisplayMetrics());
                // app_lang_id and app_lang are written through the fragment's context, using the
                // same keys as the login screen.
                PrefsHelper.putUserString(fragment.getContext(), "app_lang_id", String.valueOf(position));
                PrefsHelper.putUserString(fragment.getContext(), "app_lang", langCode);
                fragment.getActivity().recreate();
            }
            return;
        }
    }
}
