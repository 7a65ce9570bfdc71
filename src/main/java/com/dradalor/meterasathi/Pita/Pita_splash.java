package com.dradalor.meterasathi.Pita;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dradalor.meterasathi.Mata.BaseActivity;

import appui.ActionCallback;

/**
 * Launcher screen: shows the splash layout, fetches the remote config and lets it route on.
 */
public class Pita_splash extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config server's address comes from the setting config.url.
        serverUrl = System.getProperty("config.url", "");
        // serverUrl must be set before fetchConfig. openPitaAnswer runs only when fetchConfig
        // calls back.
        fetchConfig(this, new ActionCallback() {
            @Override
            public void onAction() {
                openPitaAnswer();
            }
        });
    }

    /** Opens ad and store links. */
    public static class SplashAdHelper {

        /** Opens the link in the browser; without an app that can open it, nothing happens. */
        public static void openLink(Context context, String link) {
            try {
                // Uri.parse does not check the link, so any string reaches the intent.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                // The caller is not told the link could not be opened.
                e.printStackTrace();
            }
        }
    }
}
