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

  public AnimationStarter(MiningHomeFragment miningHomeFragment, int i) {
    this.action = i;
    this.fragment = miningHomeFragment;
  }

  @Override
  public final void run() {
    int i = this.action;
    MiningHomeFragment miningHomeFragment = this.fragment;
    switch (i) {
      case 0:
        Animation loadAnimation =
                AnimationUtils.loadAnimation(miningHomeFragment.getContext(), R.anim.left_to_right);
        // A new Animation is loaded on every run, so repeated posts never share one instance.
        miningHomeFragment.binding.mineMoreContainer.setAnimation(loadAnimation);
        miningHomeFragment.binding.mineMoreContainer.startAnimation(loadAnimation);
        break;
      default:
        Animation loadAnimation2 =
                AnimationUtils.loadAnimation(miningHomeFragment.getContext(), R.anim.left_to_right);
        miningHomeFragment.binding.rateUsContainer.setAnimation(loadAnimation2);
        miningHomeFragment.binding.rateUsContainer.startAnimation(loadAnimation2);
        break;
    }
  }
}
