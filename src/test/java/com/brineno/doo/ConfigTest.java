/*
 * Checks that Config keeps its built-in HOST and HOME_URL when its remote config gets no answer or
 * an incomplete one. Each test initializes a fresh Config class, then joins its remoteConfig
 * thread before reading the public fields through reflection.
 */
package com.brineno.doo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsServer;

import configprovider.ConfigProviderServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Config's remote config when it fails. Plain JUnit tests: each loads its own Config apart from Robolectric's copy.
 */
public class ConfigTest {

    @Test
    public void firstUseDoesNotWaitAndDefaultsStayWhenNoConfigServerAnswers() throws Exception {
        // Binds the loopback port that ConfigProviderServer uses but never reads from or answers a
        // connection, so the fetch has to wait until it gives up.
        try (ServerSocket silent = new ServerSocket(443, 50, InetAddress.getLoopbackAddress())) {
            long start = System.currentTimeMillis();
            // Class.forName with initialize true runs Config's static initializer here, so the
            // elapsed time covers it.
            Class<?> config = loadConfig();
            assertTrue(System.currentTimeMillis() - start < 2000); // well before the 5 s timeouts
            assertDefaultsAfterRemoteConfig(config);
        }
    }

    @Test
    public void defaultsStayWhenConfigLacksHomeUrl() throws Exception {
        Path json = Files.createTempFile("config", ".json");
        // A host but no home_url: HOST must still stay at its default, so a partial answer is not
        // applied in part.
        Files.writeString(json, "{\"host\": \"partial.example\"}");
        HttpsServer server = ConfigProviderServer.start(json);
        try {
            assertDefaultsAfterRemoteConfig(loadConfig());
        } finally {
            server.stop(0);
        }
    }

    /** First use of a fresh copy of Config, as at an app's start. */
    private static Class<?> loadConfig() throws Exception {
        // With the platform loader as parent, Config and JSONObject come only from these two
        // locations and are initialized anew.
        URL[] urls = {Config.class.getProtectionDomain().getCodeSource().getLocation(),
                JSONObject.class.getProtectionDomain().getCodeSource().getLocation()};
        return Class.forName(Config.class.getName(), true,
                new URLClassLoader(urls, ClassLoader.getPlatformClassLoader()));
    }

    private static void assertDefaultsAfterRemoteConfig(Class<?> config) throws Exception {
        // getDeclaredField and setAccessible reach the field whatever its access, and joining
        // waits for the fetch to end before the fields are read.
        Field remoteConfig = config.getDeclaredField("remoteConfig");
        remoteConfig.setAccessible(true);
        ((Thread) remoteConfig.get(null)).join();
        assertEquals("default.com", config.getField("HOST").get(null));
        assertEquals("https://www.sampleshop.example/", config.getField("HOME_URL").get(null));
    }
}
