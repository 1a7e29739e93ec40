/*
 * Holds the title, body and date text views of one notification row. They are looked up once when
 * the row is created so NotificationsAdapter can fill them on each bind.
 */
package app.rewards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final TextView body;
    public final TextView date;
    public final TextView title;

    public NotificationViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.notification_title);
        this.body = (TextView) view.findViewById(R.id.notification_body);
        this.date = (TextView) view.findViewById(R.id.notification_date);
    }
}
