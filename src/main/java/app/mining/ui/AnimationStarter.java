/*
 * Runnable that slides one of the fragment's two home containers in with the left_to_right
 * animation. It reads the view through fragment.binding, so the binding must exist when run is
 * called. The target is fixed at construction, and nothing else is kept.
 */
package app.mining.ui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.qubit.network.R;

/**
 * Plays a freshly loaded left_to_right animation on one view. Action 0 targets mineMoreContainer,
 * and any other value targets rateUsContainer.
 */
public final class AnimationStarter implements Runnable {
  public final int action;
  public final MiningHomeFragment fragment;

  public AnimationStarter(MiningHomeFragment miningHomeFragment, int action) {
    this.action = action;
    this.fragment = miningHomeFragment;
  }

  @Override
  public final void run() {
    MiningHomeFragment miningHomeFragment = this.fragment;
    switch (action) {
      case 0:
        Animation mineMoreAnimation =
                AnimationUtils.loadAnimation(miningHomeFragment.getContext(), R.anim.left_to_right);
        // setAnimation and startAnimation receive the same instance, and startAnimation begins it
        // immediately.
        miningHomeFragment.binding.mineMoreContainer.setAnimation(mineMoreAnimation);
        miningHomeFragment.binding.mineMoreContainer.startAnimation(mineMoreAnimation);
        break;
      default:
        Animation rateUsAnimation =
                AnimationUtils.loadAnimation(miningHomeFragment.getContext(), R.anim.left_to_right);
        miningHomeFragment.binding.rateUsContainer.setAnimation(rateUsAnimation);
        miningHomeFragment.binding.rateUsContainer.startAnimation(rateUsAnimation);
        break;
    }
  }
}
