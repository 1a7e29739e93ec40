/*
 * Shows either notifications (variant 0) or transactions (any other variant) in a RecyclerView,
 * with one row layout and holder per mode. onCreateViewHolder and onBindViewHolder branch on the
 * same field, so a holder built for one mode is only bound in that mode. items must hold
 * Notification objects in mode 0 and Transaction objects otherwise, or the casts in
 * onBindViewHolder fail.
 */
package app.rewards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;
import com.qubit.network.model.Notification;
import com.qubit.network.model.Transaction;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsAdapter extends RecyclerView.Adapter {

    // 0: notifications, otherwise: transactions
    public final int variant;

    public List items = new ArrayList();

    public NotificationsAdapter(int variant) {
        this.variant = variant;
        // Any variant other than 1 swaps in a new empty list, so items starts empty either way.
        switch (variant) {
            case 1:
                break;
            default:
                this.items = new ArrayList();
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.variant) {
            case 0:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                Notification notification = (Notification) this.items.get(position);
                // String.valueOf turns a null field into the text "null" instead of failing.
                notificationViewHolder.title.setText(String.valueOf(notification.getTitle()));
                notificationViewHolder.body.setText(String.valueOf(notification.getBody()));
                notificationViewHolder.date.setText(String.valueOf(notification.getDate()));
                break;
            default:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
                Transaction transaction = (Transaction) this.items.get(position);
                transactionViewHolder.amount.setText(String.valueOf(transaction.getAmount()));
                transactionViewHolder.dateTime.setText(transaction.getDateTime());
                // The label follows the transaction type code: 1 is a mining session, 2 a mining
                // bonus, 3 a spin reward, 4 a social media follow and 5 a streak bonus. Any other
                // code leaves the label text as it was.
                if (transaction.getType() == 1) {
                    transactionViewHolder.label.setText(R.string.mining_session);
                }
                if (transaction.getType() == 2) {
                    transactionViewHolder.label.setText(R.string.mining_bonus);
                }
                if (transaction.getType() == 3) {
                    transactionViewHolder.label.setText(R.string.spin_reward);
                }
                if (transaction.getType() == 4) {
                    transactionViewHolder.label.setText(R.string.follow_on_social_media);
                }
                if (transaction.getType() == 5) {
                    transactionViewHolder.label.setText(R.string.streak_bonus);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.variant) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                return new NotificationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_row, viewGroup, false));
            default:
                return new TransactionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transactions_row, viewGroup, false));
        }
    }
}
