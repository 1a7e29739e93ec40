/*
 * Builds the share bottom sheet: it inflates the layout, resolves each required child view by id,
 * wraps them in a FragmentShareBinding, fills the referral code with the stored username and wires
 * three click targets. All three targets use ReferralClickListener and differ only in the int
 * passed with this fragment, so that class decides what each tap does. If any required view is
 * absent, onCreateView throws instead of returning a partial layout.
 */
package app.mining.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qubit.network.R;

import databinding.FragmentShareBinding;
import prefs.PrefsHelper;
import views.ViewBindings;

public class ReferralFragment extends BottomSheetDialogFragment {
    public static final int defaultIndex = 0;
    public FragmentShareBinding binding;
    /**
     * Read from user prefs in onCreateView; it is an empty string if u_username was never stored.
     */
    public String username;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        // id is reassigned before each lookup, so when a lookup fails and control falls out of the
        // nesting it still holds the id that was not found.
        int id = R.id.close_btn;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(id, view);
        if (closeButton != null) {
            id = R.id.invite_btn;
            LinearLayout inviteButton = (LinearLayout) ViewBindings.findChildViewById(id, view);
            if (inviteButton != null) {
                id = R.id.invite_img;
                ImageView inviteImage = (ImageView) ViewBindings.findChildViewById(id, view);
                if (inviteImage != null) {
                    id = R.id.linearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(id, view);
                    if (linearLayout != null) {
                        id = R.id.referral_code;
                        TextView referralCode = (TextView) ViewBindings.findChildViewById(id, view);
                        if (referralCode != null) {
                            id = R.id.referral_code_box;
                            LinearLayout referralCodeBox = (LinearLayout) ViewBindings.findChildViewById(id, view);
                            if (referralCodeBox != null) {
                                // Reached only once all six lookups are non-null; the root is cast
                                // to ConstraintLayout, so the layout's root must be one.
                                binding = new FragmentShareBinding((ConstraintLayout) view, closeButton, inviteButton, inviteImage,
                                        linearLayout, referralCode, referralCodeBox);
                                binding.closeBtn.setOnClickListener(new ReferralClickListener(this, 0));

                                username = PrefsHelper.getUserString(getContext(), "u_username", "");
                                binding.referralCode.setText(username);
                                binding.inviteBtn.setOnClickListener(new ReferralClickListener(this, 1));
                                binding.referralCodeBox.setOnClickListener(new ReferralClickListener(this, 2));

                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // Example: if invite_img is absent, id still holds R.id.invite_img here and the message
        // ends with that resource's full name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
