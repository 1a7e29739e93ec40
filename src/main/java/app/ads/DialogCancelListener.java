/*
 * Closes the dialog it holds when clicked, with kind choosing only the method: kinds 0 and 11 call
 * dismiss(), and every other kind calls cancel(). The difference matters to listeners on the
 * dialog, since cancel() also fires its cancel listener before dismissing, while dismiss() fires
 * only the dismiss listener.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    /**
     * Any int is accepted; values outside 0 to 14 take the default branch and cancel.
     */
    public final int kind;
    public final AlertDialog dialog;

    public DialogCancelListener(final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final AlertDialog dialog = this.dialog;
        switch (kind) {
            default: {
                dialog.cancel();
                break;
            }
            case 14: {
                dialog.cancel();
                break;
            }
            case 12:
            case 13: {
                dialog.cancel();
                break;
            }
            case 10: {
                dialog.cancel();
                break;
            }
            case 11: {
                // Like kind 0, this closes the dialog without notifying a cancel listener.
                dialog.dismiss();
                break;
            }
            case 9: {
                dialog.cancel();
                break;
            }
            case 8: {
                dialog.cancel();
                break;
            }
            case 7: {
                dialog.cancel();
                break;
            }
            case 6: {
                dialog.cancel();
                break;
            }
            case 5: {
                dialog.cancel();
                break;
            }
            case 4: {
                dialog.cancel();
                break;
            }
            case 3: {
                dialog.cancel();
                break;
            }
            case 2: {
                dialog.cancel();
                break;
            }
            case 1: {
                dialog.cancel();
                break;
            }
            case 0: {
                dialog.dismiss();
                break;
            }
        }
    }
}
