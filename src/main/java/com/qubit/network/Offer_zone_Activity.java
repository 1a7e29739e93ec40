/*
 * Shows the offer zone screen and, on back, asks the user to confirm leaving.
 */
package com.qubit.network;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ActionClickListener;
import app.ads.DialogCancelListener;
import databinding.ActivityOfferZoneBinding;

public class Offer_zone_Activity extends AppCompatActivity {
    public ActivityOfferZoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityOfferZoneBinding(getLayoutInflater().inflate(R.layout.activity_offer_zone, null));
        setContentView(binding.root);
    }

    /**
     * super.onBackPressed() is never called, so back only shows this dialog; the activity stays
     * open unless the yes listener ends it.
     */
    @Override
    public void onBackPressed() {
        View dialogView = getLayoutInflater().inflate(R.layout.logout_custom_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.leave_title);
        ((TextView) dialogView.findViewById(R.id.message)).setText(R.string.do_you_want_to_leave);
        // Yes goes to ActionClickListener kind 1 with this activity and the dialog; no goes to
        // DialogCancelListener kind 1.
        dialogView.findViewById(R.id.yes).setOnClickListener(new ActionClickListener(1, this, dialog));
        dialogView.findViewById(R.id.no).setOnClickListener(new DialogCancelListener(dialog, 1));
        // A transparent window background lets only the custom layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
