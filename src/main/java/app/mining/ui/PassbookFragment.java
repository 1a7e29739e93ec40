/*
 * Lists the user's passbook: it inflates a scrolling layout whose RecyclerView is required, shows
 * a loading dialog, attaches a NotificationsAdapter and queues a ProfileParamsRequest to the
 * user_passbook endpoint. ListResponseCallback gets the dialog and adapter for the success path,
 * while the error path closes the dialog itself before logging.
 */
package app.mining.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import app.rewards.NotificationsAdapter;
import com.qubit.network.R;
import app.ads.ProfileParamsRequest;
import app.callback.ListResponseCallback;
import app.callback.LoggingCallback;
import net.NetworkClient;
import prefs.PrefsHelper;
import views.ViewBindings;
import holders.Pair;

public class PassbookFragment extends Fragment {

    /**
     * Pair holding the root NestedScrollView in first and the RecyclerView in second, read back
     * with casts.
     */
    public Pair binding;
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_passbook, container, false);
        RecyclerView transactionsList = (RecyclerView) ViewBindings.findChildViewById(R.id.transactions_recyclerview, view);
        // Fails at once with the resource name rather than later dereferencing a null list.
        if (transactionsList == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.transactions_recyclerview));
            throw new NullPointerException(message);
        }
        binding = new Pair(26, (NestedScrollView) view, transactionsList);

        View loading = LayoutInflater.from(getActivity()).inflate(R.layout.custom_loading_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(loading);

        AlertDialog loadingDialog = builder.create();
        // A transparent window background leaves only the custom loading layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so Back cannot dismiss it; it stays until code closes it, as the error
        // listener below does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        ((RecyclerView) binding.second).setLayoutManager(new LinearLayoutManager(getContext()));

        NotificationsAdapter adapter = new NotificationsAdapter(1);
        ((RecyclerView) binding.second).setAdapter(adapter);

        RequestQueue queue = NetworkClient.getRequestQueue(getContext());

        String url = "https://apps.coinapp.example/" + PrefsHelper.getEndpoint(getContext(), "user_passbook");
        // The success callback receives the dialog and adapter with code 10, while LoggingCallback
        // gets code 28.
        ListResponseCallback passbook = new ListResponseCallback(this, loadingDialog, adapter, 10);
        LoggingCallback error = new LoggingCallback(28);

        // The error listener closes the dialog before LoggingCallback logs the error.
        ProfileParamsRequest request = new ProfileParamsRequest(this, url, passbook, e -> {
            loadingDialog.cancel();
            error.onErrorResponse(e);
        }, 8);
        queue.add(request);

        // first holds the inflated root.
        return (NestedScrollView) binding.first;
    }

}
