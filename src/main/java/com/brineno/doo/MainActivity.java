package com.brineno.doo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Launcher activity: shows the website at {@link Config#HOME_URL} in a WebView.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Waits off the main thread for the remote config, which may replace HOME_URL.
        new Thread(() -> {
            try {
                Config.remoteConfig.join();
            } catch (InterruptedException e) {
                return;
            }
            // Read only after the join, so any HOME_URL the remote config set is the one loaded.
            String homeUrl = Config.HOME_URL;
            // WebView must be used on the main thread, not this worker.
            runOnUiThread(() -> webView.loadUrl(homeUrl));
        }).start();
    }
}
