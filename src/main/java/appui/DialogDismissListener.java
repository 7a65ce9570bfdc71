/*
 * Handles the dismissal of a dialog by calling dismiss on the activity's noInternetDialog. It then
 * asks the activity to fetch its config, passing a callback that opens the Pita answer screen when
 * fetchConfig invokes it.
 */
package appui;

import android.content.DialogInterface;

import com.dradalor.meterasathi.Mata.BaseActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseActivity activity;

    public DialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.noInternetDialog.dismiss();
        this.activity.fetchConfig(this.activity, new ActionCallback() {
            @Override
            public void onAction() {
                DialogDismissListener.this.activity.openPitaAnswer();
            }
        });
    }
}
