package com.applovin.impl.a.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qubit.network.Splash_Activity;

import prefs.PrefsHelper;

/**
 * The OK button of the update dialog (kind 7): opens the app's store page (app_url setting) so the
 * user can update, and closes the splash, since the old version does not go on.
 */
public final class c_2 implements View.OnClickListener {
    public final Splash_Activity a;

    public c_2(Splash_Activity a, int b) {
        this.a = a;
    }

    @Override
    public final void onClick(View view) {
        a.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(PrefsHelper.getSettingValue(a, "app_url", ""))));
        a.finish();
    }
}
