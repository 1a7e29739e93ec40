/*
 * Runnable that drives two repeating loops on the mining home fragment, chosen by action. Action 0
 * is a once-per-second tick: it refreshes stored values, shows the time left in the current
 * 24-hour mining window and accrues mined coins into the displayed and stored balance. Any other
 * action periodically posts a user data sync whose reply goes to MiningResponseListener type 0.
 * Each loop reposts itself at the end of run, on mainHandler or statusHandler.
 */
package app.mining.ui;

import android.view.View;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import prefs.PrefsHelper;

import app.callback.LoggingCallback;

public final class MiningTimerTask implements Runnable {
  public final int action;
  public final MiningHomeFragment fragment;

  public MiningTimerTask(MiningHomeFragment miningHomeFragment, int action) {
    this.action = action;
    this.fragment = miningHomeFragment;
  }

  @Override
  public final void run() {
    MiningHomeFragment miningHomeFragment = this.fragment;
    switch (action) {
      case 0:
        miningHomeFragment.loadStoredValues();
        try {
          long currentTime = System.currentTimeMillis();
          // The window lasts 86,400,000 ms from lastActiveTimeMillis, so activating at T and
          // checking at T + 3,600,000 leaves 82,800,000 ms for timeFormat to render.
          long expiryTime = miningHomeFragment.lastActiveTimeMillis + (24L * 60 * 60 * 1000L);
          if (currentTime < expiryTime) {
            long timeLeft = expiryTime - System.currentTimeMillis();
            miningHomeFragment.binding.remainingTime.setText(miningHomeFragment.timeFormat.format(new Date(timeLeft)));

          } else {
            miningHomeFragment.binding.remainingTime.setText("00 : 00 : 00");
            miningHomeFragment.binding.miningParent.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          // Any failure is rethrown unchecked, so run ends before postDelayed and the tick is not
          // rescheduled.
          throw new RuntimeException(e);
        }

        try {
          long currentTime = System.currentTimeMillis();
          long expiryTime = miningHomeFragment.lastActiveTimeMillis + (24L * 60 * 60 * 1000L);
          if (currentTime > expiryTime) {
            // Past expiry, the balance is rewritten only when lastActiveTimeMillis is 0, and then
            // with nothing added to it.
            if (miningHomeFragment.lastActiveTimeMillis == 0) {
              double coinRemainsBalance = 0d;
              String balanceText =
                      NumberFormat.getInstance(Locale.ENGLISH)
                              .format(miningHomeFragment.balance + coinRemainsBalance);
              miningHomeFragment.binding.coinBalance.setText(miningHomeFragment.balanceFormat.format(miningHomeFragment.balance + coinRemainsBalance));
              PrefsHelper.putUserString(miningHomeFragment.getContext(), "c_balance", balanceText);
            }
          } else if (System.currentTimeMillis()
                  > miningHomeFragment.lastActiveTimeMillis) { // Mining is running
            if (miningHomeFragment.lastUpdateDate.getTime()
                    >= miningHomeFragment.lastActiveTimeMillis) {
              // The last update must not predate the activation
              double durationInSeconds =
                      (System.currentTimeMillis() - miningHomeFragment.lastUpdateDate.getTime()) / 1000L;
              // speed is per hour, so a speed of 3.6 over 10 seconds mines 3.6 / 3600 * 10 = 0.01
              // on top of balance.
              double minedCoin = miningHomeFragment.speed / 3600.0 * durationInSeconds;

              String balanceText =
                      NumberFormat.getInstance(Locale.ENGLISH)
                              .format(miningHomeFragment.balance + minedCoin);
              miningHomeFragment.binding.coinBalance.setText(miningHomeFragment.balanceFormat.format(miningHomeFragment.balance + minedCoin));
              Date date = new Date(); // This object contains the current date value
              String insertedDate = MiningHomeFragment.formatter.format(date);

              PrefsHelper.putUserString(miningHomeFragment.getContext(), "c_last_update", insertedDate);
              PrefsHelper.putUserString(miningHomeFragment.getContext(), "c_balance", balanceText);
            }
          }
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
        miningHomeFragment.mainHandler.postDelayed(this, 1000);
        break;
      default:

        // With nothing stored, the last check counts as epoch time 0. Both this value and
        // mining_recheck_time, in milliseconds with a default of 30000, must parse as long.
        Long reCheckTimeStore =
                Long.parseLong(PrefsHelper.getAppData(miningHomeFragment.getContext(), "recheckMiningData", "0"));
        if (System.currentTimeMillis() - reCheckTimeStore
                > Long.parseLong(PrefsHelper.getSettingString(miningHomeFragment.getContext(), "mining_recheck_time", "30000"))) {
          ParamsRequest request =
                  new ParamsRequest(
                          miningHomeFragment,
                          "https://api.service.example/" + PrefsHelper.getEndpoint(miningHomeFragment.getContext(), "user_data_sync"),
                          new MiningResponseListener(miningHomeFragment, 0),
                          new LoggingCallback(27), 2);
          miningHomeFragment.queue.add(request);
          // The timestamp is stored when the request is queued, not when it succeeds, so a failed
          // sync still waits a full interval.
          PrefsHelper.putAppData(miningHomeFragment.getContext(), "recheckMiningData", String.valueOf(System.currentTimeMillis()));
        }
        // The interval setting is read again here, so a changed value takes effect from the next
        // post.
        miningHomeFragment.statusHandler.postDelayed(
                this, Long.parseLong(PrefsHelper.getSettingString(miningHomeFragment.getContext(), "mining_recheck_time", "30000")));
        break;
    }
  }
}
