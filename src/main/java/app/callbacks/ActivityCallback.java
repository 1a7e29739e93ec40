package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.qubit.network.R;
import com.qubit.network.Spin_Activity;

import i2.m_2;
import i2.p_2;

/**
 * Error listener of the spin-save request (kind 17): logs the error and tells the user the network
 * failed.
 */
public final class ActivityCallback implements m_2 {
    public final Spin_Activity activity;

    public ActivityCallback(Spin_Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void b(p_2 error) {
        Log.e("spin API error ", error + "");
        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
