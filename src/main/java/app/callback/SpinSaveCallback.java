/*
 * Applies the server's answer to a spin-save request and, in a separate role, forwards its stored
 * amount and owner to a_2. When the reply has status true and code 0, the reward is added to the
 * saved balance and the owner's spinsLeft drops by one, both on screen and in preferences; a
 * success dialog is then shown. Code 6 shows a no-spins toast, and any other reply or a JSON error
 * shows a generic failure toast. invoke() never touches preferences or views; it only casts the
 * same fields that onResponse uses and passes them on.
 */
package app.callback;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;

import com.qubit.network.R;
import com.qubit.network.Spin_Activity;

import app.ads.SpinDialogClickListener;
import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one of two callbacks: onResponse handles a spin-save reply, and invoke()
 * uses kind to choose which a_2 method receives owner and amount.
 */
public final class SpinSaveCallback implements com.applovin.exoplayer2.l.p_2.a_2,
        Response.Listener<String> {
    /**
     * Chooses the a_2 method in invoke(): 0, 1, 2 and 3 each have their own, and every other value
     * goes to Y. onResponse ignores it.
     */
    public final int kind;
    /**
     * Must be a Spin_Activity when this object is used as a response listener, and a b_2.a_2 when
     * it is invoked; the wrong type fails with ClassCastException at the cast.
     */
    public final Object owner;

    /**
     * The coins credited on code 0 and shown in the dialog text; invoke() passes it on unchanged.
     */
    public final int amount;
    @Override
    public final void onResponse(String response) {
        Spin_Activity spin_offer_zone = (Spin_Activity) owner;
        int spinRewardAmount = amount;

        Log.d("offer_zone_save_spin_data", response);

        // Only JSONException is caught, and it ends in the same toast as the two other failure
        // paths below.
        try {
            JSONObject json = new JSONObject(response);
            // A missing status or code key throws JSONException and lands in the catch.
            if (json.getBoolean("status")) {
                int code = json.getInt("code");
                if (code == 0) {
                    //Update coins balance
                    double balance = Double.parseDouble(PrefsHelper.getUserString(spin_offer_zone, "c_balance", "").replaceAll(",", ""));
                    // The stored balance has its grouping commas removed before parsing, so
                    // "1,250" becomes 1250.0. A reward of 50 then stores "1300.0", since a double
                    // concatenates with its decimal part.
                    balance = balance + spinRewardAmount;
                    PrefsHelper.putUserString(spin_offer_zone, "c_balance", "" + balance);

                    //Decrement spin
                    spin_offer_zone.spinsLeft = spin_offer_zone.spinsLeft - 1;
                    // The view is set from the field after the decrement, so a count of 3 shows 2.
                    spin_offer_zone.binding.spinsText.setText(String.valueOf(spin_offer_zone.spinsLeft));
                    // The remaining spins are kept as a string. Code 6 below overwrites this key
                    // with "0" but leaves spinsLeft and the on-screen count as they are.
                    PrefsHelper.putUserString(spin_offer_zone, "u_spin", "" + spin_offer_zone.spinsLeft);

                    View dialogView = LayoutInflater.from(spin_offer_zone).inflate(R.layout.no_more_util_custom_dialog, null);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(spin_offer_zone);
                    dialogBuilder.setView(dialogView);

                    ImageView cancel_btn = dialogView.findViewById(R.id.cancel_btn);
                    TextView message = dialogView.findViewById(R.id.message);
                    ImageView success_err_img = dialogView.findViewById(R.id.image);

                    success_err_img.setImageResource(R.drawable.icon_success);
                    // The reward and the coins string are joined with nothing between them, so 50
                    // gives "+50" followed directly by that string.
                    message.setText("+" + spinRewardAmount + spin_offer_zone.getString(R.string.coins));

                    AlertDialog alertDialog = dialogBuilder.create();
                    // The listener is given the dialog so its cancel button can close it.
                    cancel_btn.setOnClickListener(new SpinDialogClickListener(spin_offer_zone, alertDialog, 1));
                    // The window background is transparent so that only the inflated layout shows
                    // around the content.
                    alertDialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                } else if (code == 6) {
                    Toast.makeText(spin_offer_zone, R.string.no_more_spins_left, Toast.LENGTH_SHORT).show();
                    PrefsHelper.putUserString(spin_offer_zone, "u_spin", "0");
                } else {
                    Toast.makeText(spin_offer_zone, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(spin_offer_zone, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(spin_offer_zone, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The arguments come in a different order from the fields.
     */
    public SpinSaveCallback(int amount, int kind, Object owner) {
        // Each field is taken from the argument of the same name, so new SpinSaveCallback(50, 1,
        // owner) gives amount 50 and kind 1.
        this.kind = kind;
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void invoke(Object listener) {
        int value = amount;
        Object target = owner;
        // Case 3 ends in break instead of return, which has the same effect because nothing
        // follows the switch.
        switch (kind) {
            case 0: {
                a_2.n(((b_2.a_2) (target)), value, ((b_2) listener));
                return;
            }
            case 1: {
                a_2.T(((b_2.a_2) (target)), value, ((b_2) listener));
                return;
            }
            case 2: {
                a_2.x(((b_2.a_2) (target)), value, ((b_2) listener));
                return;
            }
            case 3: {
                a_2.a0(((b_2.a_2) (target)), value, ((b_2) listener));
                break;
            }
            default: {
                // Every kind other than 0 to 3, including negative ones, reaches this branch.
                a_2.Y(((b_2.a_2) (target)), value, ((b_2) listener));
            }
        }
    }
}
