/*
 * Checks first launch. Refusing consent on the welcome screen must finish it within three seconds
 * of main-looper time, start nothing and leave the agreement flag unset. A later startApp must
 * leave the flag set and the home fragment first in the main screen's manager.
 */
package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.nil.sdk.utils.AppUtils;
import com.valsavia.aidrawing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Splash and consent, which a refusal ends with nothing started; after agreeing, the config
 * loads and the main screen opens on the home tab.
 */
public class StartTest extends AppTest {

    @Test
    public void splashConsentConfigHome() {
        Activity refused = Robolectric.buildActivity(DemoWelcomeActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        click(consent.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Advances the main looper by three seconds, so that delayed tasks such as the finish can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertFalse(AppUtils.hasAgreePrivacyPolicy());

        MainActivity main = startApp();
        assertTrue(AppUtils.hasAgreePrivacyPolicy());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        // Prints the main window's texts to the test output; nothing is asserted on them.
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
