package com.brineno.doo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Remote config, error path. A plain JUnit test: Config here is loaded apart from Robolectric's copy.
 */
public class ConfigTest {

    @Test
    public void defaultsStayWhenNoConfigServerAnswers() {
        assertEquals("default.com", Config.HOST);
        assertEquals("https://www.sampleshop.example/", Config.HOME_URL);
    }
}
