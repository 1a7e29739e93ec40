/*
 * Handles the clicks of the login-options screen. Action 0 opens login and action 1 opens
 * registration, and both finish this screen. Any other action builds a language picker dialog: it
 * lists sixteen language names, checks the row at the saved language index, gives OK to
 * ClaimAndLanguageClickListener and Cancel to DialogCancelListener. An exception while the picker
 * is built is logged, and no dialog is shown.
 */
package app.auth.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.qubit.network.R;
import com.qubit.network.auth.LoginOptions_Activity;
import com.qubit.network.auth.Login_Activity;
import com.qubit.network.auth.Register_Activity;

import app.ads.DialogCancelListener;
import app.callback.ClaimAndLanguageClickListener;
import prefs.PrefsHelper;

public final class LoginOptionsClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick: 0, 1, or any other value for the language picker.
     */
    public final int action;
    public final LoginOptions_Activity activity;

    public LoginOptionsClickListener(LoginOptions_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoginOptions_Activity activity = this.activity;
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, Login_Activity.class));
                // Finishing here means back from login or registration does not return to the
                // options screen.
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, Register_Activity.class));
                activity.finish();
                return;
            default:
                try {
                    // The saved id is read as a string, and the default "0" checks the first row.
                    // A non-numeric value makes parseInt throw, and the catch below then logs it.
                    int selectedLanguage = Integer.parseInt(PrefsHelper.getUserString(activity, "app_lang_id", "0"));
                    // The saved id is used as a row position, so the array's order decides which
                    // name is checked for each stored value.
                    String[] languages = {"English", "हिंदी", "中国人", "عربي", "বাংলা", "Indonesia", "Francais", "日本", "Русский", "española", "Português", "اردو", "Tiếng Việt", "کوردی", "pilipinas", "မြန်မာ"};
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.language_custom_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    ListView listView = (ListView) dialogView.findViewById(android.R.id.list);
                    Button okButton = (Button) dialogView.findViewById(R.id.ok);
                    Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
                    AlertDialog dialog = builder.create();
                    View secondDialogView = LayoutInflater.from(activity).inflate(R.layout.language_custom_dialog, null);
                    new AlertDialog.Builder(activity).setView(secondDialogView);
                    listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, languages));
                    // At most one row is checked. listView is passed to the OK handler together
                    // with the dialog.
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    // Only the row at selectedLanguage starts checked; the OK handler reads the
                    // choice from listView.
                    listView.setItemChecked(selectedLanguage, true);
                    okButton.setOnClickListener(new ClaimAndLanguageClickListener(activity, dialog, listView, 3));
                    cancelButton.setOnClickListener(new DialogCancelListener(dialog, 10));
                    // The window is transparent, so only the inflated layout's own background
                    // shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    return;
                } catch (Exception e) {
                    Log.e("Language_change", "Error : " + e);
                    return;
                }
        }
    }
}
