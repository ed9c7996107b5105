package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valsavia.aidrawing.AppTest;

import org.junit.Test;

/** On the main screen a second back within two seconds exits; a later one only asks again. */
public class ExitTest extends AppTest {

    @Test
    public void secondBackWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = startApp();
        // The first back only asks. It does not exit.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The exit check reads the wall clock, so the test waits in real time.
        Thread.sleep(2100);
        // This back comes 2.1 s after the first, past the two-second window, so it only asks again
        // and starts a new window.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Thread.sleep(1000);
        // This back comes 1 s after the previous one, inside the window, so it exits.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
