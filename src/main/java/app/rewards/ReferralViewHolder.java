/*
 * Holds the name text and status icon of one referral row. They are looked up once per created row
 * so ReferralsAdapter can set them on each bind.
 */
package app.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

public final class ReferralViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final ImageView statusIcon;

    public ReferralViewHolder(View view) {
        super(view);
        this.name = (TextView) view.findViewById(R.id.name);
        this.statusIcon = (ImageView) view.findViewById(R.id.status);
    }
}
