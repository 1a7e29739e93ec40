/*
 * Handles the buttons of a dialog in Spin_Activity. Mode 0 closes the dialog and leaves the
 * activity. Any other mode clears isSpinning so SpinClickListener can start the next spin, then
 * dismisses the dialog.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

import com.qubit.network.Spin_Activity;

public final class SpinDialogClickListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final Spin_Activity activity;
  public final int mode;

  public SpinDialogClickListener(Spin_Activity activity, AlertDialog dialog, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Handles the click events for the dialog buttons.
   * <ul>
   * <li>If {@code mode == 0}: Cancels the dialog and finishes the current activity.</li>
   * <li>Otherwise: Resets the spin state flag and dismisses the dialog.</li>
   * </ul>
   *
   * @param view The view that was clicked.
   */
  @Override
  public void onClick(View view) {
    switch (mode) {
      case 0: {
        // Unlike dismiss, cancel also runs any cancel listener set on the dialog.
        dialog.cancel();
        activity.finish();
        break;
      }
      default: {
        // The flag is cleared before the dialog closes, so the wheel is ready again as soon as it
        // is gone.
        activity.isSpinning = false;
        dialog.dismiss();
        break;
      }
    }
  }
}
