package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Signed out, the mine tab and the create button ask to sign in; signed in through the prompt, both open. */
public class SignInTest extends AppTest {

    @Test
    public void signInOpensMineTabAndCreate() {
        MainActivity main = startApp();
        // Signed out, create asks to sign in, and declining starts nothing.
        click(main.findViewById(R.id.iv_add));
        click(prompt().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(shadowOf(main).peekNextStartedActivity());
        click(main.findViewById(R.id.iv_mine));
        // The mine tab asks too, and home stays on show.
        prompt();
        assertTrue(shown(main) instanceof HomeFragment);

        // Signs in through the prompt; after that both the tab and create open.
        agree();
        click(main.findViewById(R.id.iv_mine));
        assertTrue(shown(main) instanceof MineFragment);
        openCreate(main);
    }

    /** The sign-in prompt on show. */
    private static AlertDialog prompt() {
        // The latest dialog must be an AlertDialog on show.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AlertDialog && prompt.isShowing());
        return (AlertDialog) prompt;
    }

    /** The one tab fragment that is visible. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Fails if two tab fragments are visible at once; returns null if none is.
                assertNull(visible);
                visible = f;
            }
        }
        return visible;
    }
}
