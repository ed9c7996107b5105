package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertTrue;

import com.valsavia.aidrawing.AppTest;

import org.junit.Test;

/** Job 1: splash, consent, config loaded, and the main screen opens on the home tab. */
public class StartTest extends AppTest {

    @Test
    public void splashConsentConfigHome() {
        MainActivity main = startApp();
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
