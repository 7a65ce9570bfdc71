/*
 * Close-button handler for the no-internet dialog. It dismisses the dialog only when the dialog
 * exists and is showing, so a click when there is no visible dialog has no effect.
 */
package appui;

import android.view.View;

import com.dradalor.meterasathi.Mata.BaseActivity;

import java.util.Objects;

public class NetworkCloseListener implements View.OnClickListener {
    public final BaseActivity activity;

    public NetworkCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.noInternetDialog != null && this.activity.noInternetDialog.isShowing()) {
            this.activity.noInternetDialog.dismiss();
        }

        Objects.requireNonNull(this.activity);
    }
}
