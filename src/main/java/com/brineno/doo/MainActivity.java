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
        // The first use of Config reads the remote config over the network, which the main thread may not do.
        new Thread(() -> {
            String homeUrl = Config.HOME_URL;
            runOnUiThread(() -> webView.loadUrl(homeUrl));
        }).start();
    }
}
