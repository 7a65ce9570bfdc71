/*
 * Builds the update screen in code, without a layout resource: a centred vertical column holding a
 * message and an Update button that opens the configured update link.
 */
package com.dradalor.meterasathi.Mata;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dradalor.meterasathi.Pita.Pita_splash;

/**
 * Update screen, started when the config asks for an update: its button opens the update link.
 */
public class Updating extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView message = new TextView(this);
        message.setText("A new version is available. Please update the app to continue.");
        layout.addView(message);

        Button update = new Button(this);
        update.setText("Update");
        // The lambda reads AdConfig.updLinkUrl at each click, not at create time, so a value
        // stored later is still used. openLink catches ActivityNotFoundException, so without a
        // browser the click does nothing.
        update.setOnClickListener(v -> Pita_splash.SplashAdHelper.openLink(this, AdConfig.updLinkUrl));
        layout.addView(update);

        setContentView(layout);
    }
}
