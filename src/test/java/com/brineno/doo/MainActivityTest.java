/*
 * Starts MainActivity as the app's launcher under Robolectric while the local config server serves
 * a given home_url, then waits until the WebView has loaded that URL.
 */
package com.brineno.doo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpsServer;

import configprovider.ConfigProviderServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Launching the app opens the home URL that the remote config gives.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchOpensRemoteHomeUrl() throws Exception {
        Path json = Files.createTempFile("config", ".json");
        Files.writeString(json, "{\"host\": \"launch.example\", \"home_url\": \"https://launch.example/start\"}");
        HttpsServer server = ConfigProviderServer.start(json);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.brineno.doo");
            assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
            // setup() runs onCreate, which starts the thread that waits for remoteConfig and then
            // posts loadUrl to the main thread.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            // The WebView is the only view that onCreate sets as content.
            WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

            long deadline = System.currentTimeMillis() + 15000;
            // The posted loadUrl runs only when the main looper is idled, so the loop idles it
            // every 20 ms until a URL is loaded or 15 s pass.
            while (shadowOf(webView).getLastLoadedUrl() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("https://launch.example/start", shadowOf(webView).getLastLoadedUrl());
            assertEquals("launch.example", Config.HOST);
        } finally {
            // Stopping frees port 443 for the other tests.
            server.stop(0);
        }
    }
}
