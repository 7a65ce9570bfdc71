/*
 * Click handler for the mobile data option of the no-internet dialog. It closes the dialog and
 * opens the system data roaming settings screen.
 */
package appui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dradalor.meterasathi.Mata.BaseActivity;

import java.util.Objects;

public class MobileDataClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public MobileDataClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.noInternetDialog.dismiss();
        Objects.requireNonNull(this.activity);
        // If no activity on the device handles this settings action, startActivity throws
        // ActivityNotFoundException. The catch turns that into a long toast instead of a crash.
        try {
            this.activity.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this.activity, "It cannot open settings!", Toast.LENGTH_LONG).show();
        }
    }
}
