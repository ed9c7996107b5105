/*
 * Opens the first example of the first gallery category and checks its detail screen. Signed out,
 * the prompt carries a single blur span, tapping the picture shows a photo viewer, and "create
 * same" shows an alert dialog and opens nothing. With VIP set, agreeing to the sign-in dialog
 * re-checks VIP and removes the blur. A second tap then closes the screen and starts the create
 * screen with the example's prompt. A non-VIP gets a blurred prompt and an empty prompt extra. The
 * last test opens an example whose picture can't be fetched.
 */
package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.entity.HomeDetailEntity;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An example opens from the gallery, its viewer opens, its prompt is blurred, and "create same" asks to sign in. */
public class HomeDetailTest extends AppTest {

    @Test
    public void exampleViewerBlurredPromptAndSignIn() {
        MainActivity main = startApp();
        HomeDetailEntity example = firstExample(main);
        HomeDetailActivity detail = open(main);
        TextView prompt = detail.findViewById(R.id.tv_result);
        assertEquals(example.getPrompt(), prompt.getText().toString());
        // The prompt text is shown but masked for a user who is not a VIP.
        assertTrue(blurred(prompt));

        click(detail.findViewById(R.id.iv_result));
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The viewer is the newest dialog, and its photo_view must be visible.
        assertTrue(viewer.isShowing() && viewer.findViewById(R.id.photo_view).isShown());

        click(detail.findViewById(R.id.tv_create));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The sign-in dialog stands in front, so no screen is started and the detail stays open.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    /** Signed in, "create same" hands on the prompt to a VIP only; signing in on the screen re-checks VIP. */
    @Test
    public void createSameHandsOnThePromptToVipOnly() {
        MainActivity main = startApp();
        String example = firstExample(main).getPrompt();
        HomeDetailActivity detail = open(main);
        TextView prompt = detail.findViewById(R.id.tv_result);
        // VIP is set before signing in, so the check made at sign-in finds it.
        OrderBeanV2.setVipForTest(true);
        click(detail.findViewById(R.id.tv_create));
        // Agreeing signs the user in from the dialog.
        agree();
        waitFor("the prompt shown to a VIP", () -> !blurred(prompt));
        assertEquals(example, createdWith(detail));

        // Now a non-VIP, the same tap still opens the create screen, but with an empty prompt.
        OrderBeanV2.setVipForTest(false);
        detail = open(main);
        assertTrue(blurred((TextView) detail.findViewById(R.id.tv_result)));
        assertEquals("", createdWith(detail));
    }

    private static String createdWith(HomeDetailActivity detail) {
        click(detail.findViewById(R.id.tv_create));
        // Handing on the prompt closes the detail screen as it starts the create screen.
        assertTrue(detail.isFinishing());
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AiArtCreateActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("prompt");
    }

    private static boolean blurred(TextView view) {
        CharSequence text = view.getText();
        // Blurred means exactly one MaskFilterSpan anywhere in the text. Plain text, or no span,
        // counts as shown.
        return text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), MaskFilterSpan.class).length == 1;
    }

    private static RecyclerView firstGrid(MainActivity main) {
        // The home screen is taken as the first fragment the activity holds. Its category pager
        // appears only once the categories have loaded.
        View home = main.getSupportFragmentManager().getFragments().get(0).requireView();
        waitFor("the category tabs", () -> home.findViewById(R.id.viewPager) != null);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The first category's page is taken from the pager adapter at index 0, and its grid is
        // waited on until row 0 is bound.
        RecyclerView grid = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.recyclerView);
        waitFor("the first example", () -> grid.findViewHolderForAdapterPosition(0) != null);
        return grid;
    }

    private static HomeDetailEntity firstExample(MainActivity main) {
        return (HomeDetailEntity) ((BaseQuickAdapter<?, ?>) firstGrid(main).getAdapter()).getData().get(0);
    }

    /** Taps the first example of the first category. */
    private static HomeDetailActivity open(MainActivity main) {
        click(firstGrid(main).findViewHolderForAdapterPosition(0).itemView);
        return (HomeDetailActivity) next(main, HomeDetailActivity.class);
    }

    /** An example whose picture can't be fetched: download ends its loading with the error icon, share opens nothing. */
    @Test
    public void unreachablePictureEndsDownloadAndShare() {
        MainActivity main = startApp();
        OrderBeanV2.setVipForTest(true);
        allowStorage();
        // The entity carries the unreachable picture's URL, so download and share both fail at the
        // fetch.
        HomeDetailActivity.start(main, new HomeDetailEntity("猫", MISSING_PICTURE, "0"));
        HomeDetailActivity detail = (HomeDetailActivity) next(main, HomeDetailActivity.class);
        downloadAndShareEndTheirLoading(detail);
    }
}
