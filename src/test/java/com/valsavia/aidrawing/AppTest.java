package com.valsavia.aidrawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsavia.aidrawing.dialog.LoadingDialog;
import com.valsavia.aidrawing.ui.AiArtCreateActivity;
import com.valsavia.aidrawing.ui.DemoWelcomeActivity;
import com.valsavia.aidrawing.ui.MainActivity;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/**
 * What the job tests share: the stand-in servers up, the app started from its launcher, the main
 * looper run until something shows, dialogs answered and started screens opened as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    /** A picture URL at which the stand-in serves nothing. */
    public static final String MISSING_PICTURE = "https://mtaapi.com/img/0x0/000000-missing.png";

    @Before
    public void startStandIns() {
        // Saved pictures go to external storage, which a device has mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A device's package manager knows the installed app's signing certificate; the request trail sends its MD5.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // SigningInfo is built without a constructor; its signatures are set through its shadow.
        app.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(app.signingInfo).setSignatures(new Signature[]{new Signature("30820122")});
        StandIns.start();
    }

    @After
    public void notVip() {
        // The VIP flag is static, so it is reset after every test to keep one test's state out of
        // the next.
        OrderBeanV2.setVipForTest(false);
    }

    /** Runs the main looper, with its clock, until the condition holds (at most 20 s of app time). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 400 rounds of 50 ms is 20 s of app clock; the 10 ms real sleep lets background threads
        // post their results to the looper.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never happened: " + what);
    }

    /** Starts the app from its launcher, agrees to the privacy policy and returns the main screen with its tabs. */
    public static MainActivity startApp() {
        Activity splash = Robolectric.buildActivity(DemoWelcomeActivity.class).setup().get();
        // If no consent dialog is showing, the start goes on without a click.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent instanceof AlertDialog && consent.isShowing()) {
            click(((AlertDialog) consent).getButton(AlertDialog.BUTTON_POSITIVE));
        }
        // Fails unless the splash starts MainActivity next.
        MainActivity main = (MainActivity) next(splash, MainActivity.class);
        // The home tab is up once any fragment is attached.
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        return main;
    }

    /** Opens the screen that the activity started last, as the system would. */
    public static Activity next(Activity from, Class<? extends Activity> type) {
        // Peek leaves the intent queued, so getNextStartedActivity below still finds and consumes
        // it.
        waitFor(type.getSimpleName() + " started", () -> peek(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        // The recorded intent is passed on, so the new screen gets its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent peek(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Answers the dialog that shows last with its positive button. */
    public static void agree() {
        // Throws ClassCastException if the last dialog is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Signs in through the app's own prompt, as a user would. */
    public static void signIn(MainActivity main) {
        click(main.findViewById(R.id.iv_mine));
        agree();
    }

    /** Taps "+" on the main screen and returns the create screen it opens. */
    public static AiArtCreateActivity openCreate(MainActivity main) {
        click(main.findViewById(R.id.iv_add));
        return (AiArtCreateActivity) next(main, AiArtCreateActivity.class);
    }

    /** Lets the app save to the gallery, as a user who allows storage would. */
    public static void allowStorage() {
        ShadowEnvironment.addExternalDir("sdcard"); // the host has none; the all-files access check reads it
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps a button that fetches a picture which can't be had: the loading dialog it shows closes. */
    public static void loadingEnds(View button) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(button);
        Dialog loading = ShadowDialog.getLatestDialog();
        // loading != before makes sure this click opened a new dialog rather than finding an older
        // one.
        assertTrue(String.valueOf(loading), loading != before && loading instanceof LoadingDialog);
        waitFor("the loading closed", () -> !loading.isShowing());
    }

    /** On the detail of a picture that can't be fetched, download ends with its error icon and share opens nothing. */
    public static void downloadAndShareEndTheirLoading(Activity detail) {
        ImageView download = detail.findViewById(R.id.iv_download);
        loadingEnds(download);
        // Checks the icon came from the error drawable resource.
        assertEquals(R.drawable.svg_download_error, shadowOf(download.getDrawable()).getCreatedFromResId());
        loadingEnds(detail.findViewById(R.id.tv_share));
        // Null means share started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    public static void click(View view) {
        // isShown needs the view and every ancestor visible and attached, so a hidden button fails
        // here instead of being clicked.
        assertTrue("clickable " + view, view.isShown());
        view.performClick();
        // Runs tasks already due without moving the clock; delayed work needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All the texts the view shows, in tree order, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; buttons are TextViews, so their labels are listed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
