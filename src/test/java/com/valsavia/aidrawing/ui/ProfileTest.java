/*
 * Drives the app from sign-in, through the mine tab's avatar, to the user profile screen, which
 * hosts the third about-page style, and checks every entry it offers. openProfile is the shared
 * entry point; it stores the profile activity in a field that later helpers use as the parent for
 * next(). The grid test checks that two items copy service ids to the clipboard and four open the
 * web page screen with the expected title and url. The row test covers feedback, the update check,
 * the version long press and the personal centre, reading toasts, dialogs and nested views through
 * the static helpers at the end.
 */
package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ui.FeedbackUIV2;
import android.app.ui.WebHtmlActivity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.uiabout.fragment.AboutFragment_three;
import com.xvx.sdk.payment.db.UserLoginDb;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen, reached from the mine tab, hosts the about page (style three) and its entries. */
public class ProfileTest extends AppTest {

    /**
     * Prefix of asset URLs; assertPage strips it to open the named file from the app's assets.
     */
    private static final String ASSETS = "file:///android_asset/";
    /**
     * Set only by openProfile; assertPage and the feedback step read it, so each test must call
     * openProfile first.
     */
    private UserProfileActivity profile;

    /** Signs in, taps the avatar in the mine header and waits for the about page. */
    private View openProfile() {
        MainActivity main = startApp();
        signIn(main);
        click(main.findViewById(R.id.iv_mine));
        // The header avatar is waited for until it is shown, because the tab switch must finish
        // before it can be tapped.
        waitFor("the mine header", () -> main.findViewById(R.id.iv_user) != null && main.findViewById(R.id.iv_user).isShown());
        click(main.findViewById(R.id.iv_user));
        profile = (UserProfileActivity) next(main, UserProfileActivity.class);
        waitFor("the about page", () -> profile.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutFragment_three);
        View about = profile.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The about page must show the version text; the page's whole text serves as the failure
        // message.
        assertTrue(texts(about), texts(about).contains("版本: 1.0"));
        return about;
    }

    @Test
    public void gridCopiesServiceIdsAndOpensThePages() throws Exception {
        View about = openProfile();
        RecyclerView grid = about.findViewById(R.id.recyclerView);
        // e-mail feedback and machine code are hidden by the screen's style
        assertEquals(6, grid.getAdapter().getItemCount());

        // The clipboard helper reads the first item of the primary clip, so each check sees only
        // the latest copy.
        click(item(grid, 0));
        assertEquals("800012345", clipboard());
        click(item(grid, 1));
        assertEquals("aidrawing_service", clipboard());

        // Items 2 and 3 point at bundled asset pages and items 4 and 5 at remote pages; assertPage
        // checks that the file exists only for asset URLs.
        assertPage(item(grid, 2), "隐私政策", "file:///android_asset/privacy_policy.html");
        assertPage(item(grid, 3), "用户协议", "file:///android_asset/user_agreement.html");
        assertPage(item(grid, 4), "个人信息收集清单", "http://policy.example/privacy_policy/personal_info_list_wenanzhushou.html");
        assertPage(item(grid, 5), "第三方信息数据共享", "http://policy.example/privacy_policy/info_share_wenanzhushou.html");
    }

    @Test
    public void rowsFeedbackUpdateAppInfoAndPersonalCentre() {
        View about = openProfile();
        // On this screen's style the cl_zbms row must be gone, not merely invisible.
        assertEquals(View.GONE, about.findViewById(R.id.cl_zbms).getVisibility());

        click(about.findViewById(R.id.cl_yjfk));
        FeedbackUIV2 feedback = (FeedbackUIV2) next(profile, FeedbackUIV2.class);
        View form = feedback.findViewById(android.R.id.content);
        find(form, EditText.class).setText("希望增加更多风格");
        click(find(form, Button.class));
        // The feedback activity finishing after the button tap is taken as the sign that the
        // submission was accepted.
        waitFor("the feedback accepted by the stand-in", feedback::isFinishing);

        click(about.findViewById(R.id.cl_jcgx));
        // the stand-in's config names version code 1, the code of this build
        waitFor("the update answer", () -> "已是最新版本".equals(toast()));

        // The long press must open a dialog whose message starts with the ACacheUtils code and a
        // blank line and contains the package name.
        about.findViewById(R.id.tv_version).performLongClick();
        String info = message();
        assertTrue(info, info.startsWith(ACacheUtils.getCode() + "\n\n") && info.contains(profile.getPackageName()));

        click(about.findViewById(R.id.cl_grzx));
        // The personal centre tap must show a dialog whose message names the signed-in user.
        assertTrue(message(), message().contains(UserLoginDb.getUserName()));
    }

    /**
     * The position must be bound; findViewHolderForAdapterPosition returns null otherwise, and
     * reading itemView then throws.
     */
    private static View item(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Opening the asset throws if the file is missing. The page's text must start with the title
     * and a newline, so the title is the first text in its window.
     */
    private void assertPage(View entry, String title, String url) throws Exception {
        if (url.startsWith(ASSETS)) {
            app().getAssets().open(url.substring(ASSETS.length())).close();
        }
        click(entry);
        WebHtmlActivity page = (WebHtmlActivity) next(profile, WebHtmlActivity.class);
        assertEquals(url, page.getIntent().getStringExtra("url"));
        assertTrue(texts(page.getWindow().getDecorView()), texts(page.getWindow().getDecorView()).startsWith(title + "\n"));
    }

    /** ToastUtils shows its text in a view of its own. */
    private static String toast() {
        // Returns null until a toast has been shown, which lets waitFor poll it; the text is the
        // first TextView found in the toast's view.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : find(toast.getView(), TextView.class).getText().toString();
    }

    /**
     * The latest dialog must still be showing before its standard message view is read.
     */
    private static String message() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first, pre-order search that returns the view itself if it matches, otherwise the
     * first match among the children in order, or null. For a form holding an EditText before a
     * Button, find(form, Button.class) returns that button.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
