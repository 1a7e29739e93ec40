package ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the bottom sheets (ReferralFragment): shown with show(manager, tag), closed with
 * dismiss().
 */
public class BaseFragment extends BottomSheetDialogFragment {
}
