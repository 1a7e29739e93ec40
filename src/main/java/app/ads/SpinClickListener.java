/*
 * Handles clicks in Spin_Activity: mode 0 returns to MainActivity, and any other mode spins the
 * wheel. A spin picks a random prize index, stores it in prizeIndex and rotates the wheel image so
 * it stops at that index's sector angle. SpinAnimationListener is attached to handle the
 * animation's events. isSpinning blocks further spins until it is cleared, which
 * SpinDialogClickListener does in its non-zero mode.
 */
package app.ads;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.Spin_Activity;

public final class SpinClickListener implements View.OnClickListener {
    public final Spin_Activity activity;
    public final int mode;

    public SpinClickListener(Spin_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Handles click events for spinner UI interactions based on the provided mode.
     * <ul>
     * <li>If {@code mode == 0}: Launches the {@link MainActivity} and finishes the current activity.</li>
     * <li>Otherwise: Initiates a spinner animation if spins are available and not already spinning; otherwise shows a Toast.</li>
     * </ul>
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                // CLEAR_TASK already clears the task, and finish also ends this activity
                // explicitly.
                activity.finish();
                break;
            }
            default: {
                // Taps during a spin are ignored and show no toast.
                if (!activity.isSpinning) {
                    // This listener only reads spinsLeft and never decrements it.
                    if (activity.spinsLeft > 0) {
                        // nextInt(n) returns 0 to n−1. rewards must be non-empty, because n = 0
                        // throws IllegalArgumentException, and sectorAngles must be at least as
                        // long.
                        int randomPosition = activity.random.nextInt(activity.rewards.length);
                        activity.prizeIndex = randomPosition;
                        // The wheel turns one full circle per reward and then the sector offset.
                        // Example: with 8 rewards and sectorAngles[3] = 135, index 3 gives 8 × 360
                        // + 135 = 3015 degrees.
                        int angle = (activity.rewards.length * 360) + activity.sectorAngles[randomPosition];

                        // Pivots at the centre of the wheel view, half its width and half its
                        // height.
                        RotateAnimation rotateAnimation =
                                new RotateAnimation(
                                        0f,
                                        angle,
                                        Animation.RELATIVE_TO_SELF,
                                        0.5f,
                                        Animation.RELATIVE_TO_SELF,
                                        0.5f);
                        // The spin lasts 3.6 s and slows to a stop. fillAfter keeps the final
                        // angle on screen after the animation ends.
                        rotateAnimation.setDuration(3600);
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setInterpolator(new DecelerateInterpolator());

                        rotateAnimation.setAnimationListener(
                                new SpinAnimationListener(activity));
                        activity.binding.wheelImage.startAnimation(rotateAnimation);
                        // The flag is set on the UI thread right after the start, so a second tap
                        // always sees it.
                        activity.isSpinning = true;

                    } else {
                        Toast.makeText(
                                activity, R.string.no_more_spins_left, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        }
    }
}
