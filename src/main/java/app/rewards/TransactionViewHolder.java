/*
 * Keeps references to a passbook row's three text views for the adapter to fill.
 */
package app.rewards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

/**
 * Looks up a passbook row's label, amount and date views once, so each bind only sets their text.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView amount;
    public final TextView dateTime;
    public final TextView label;

    public TransactionViewHolder(View view) {
        super(view);
        // The label comes from transaction_title and the amount from transaction_coins, the same
        // ids the streak reward row uses.
        this.label = (TextView) view.findViewById(R.id.transaction_title);
        this.amount = (TextView) view.findViewById(R.id.transaction_coins);
        this.dateTime = (TextView) view.findViewById(R.id.transaction_date);
    }
}
