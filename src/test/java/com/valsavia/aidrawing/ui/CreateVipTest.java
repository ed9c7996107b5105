/*
 * With the VIP flag set, a typed prompt is created twice through the type-2 result screen. Each
 * run polls for a picture, caches a token, raises the server's daily counter to 1 and then 2, and
 * records an upload under the signed-in user. A third create goes to the type-1 screen and leaves
 * the counter at 2. A second test plants a rejected token: the create ends with a toast, a
 * dismissed loading dialog, no new screen and a counter of 0. The helpers open the create screen
 * as a VIP, tap create, read the result list, and query the counter and the recorded uploads.
 */
package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.dialog.LoadingDialog;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.helper.XmbCountNetHelper;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A VIP creates from a typed prompt through the text-to-image API (token, txt2img, getImg
 * polling, upload, network counter); past the day's limit of two it creates through AI painting.
 */
public class CreateVipTest extends AppTest {

    @Test
    public void textToImageThenAiPaintingPastTheLimit() {
        AiArtCreateActivity create = openCreateAsVip();
        // A drag to the right past the style list's first item pulls its edge and ends there.
        RecyclerView styles = create.findViewById(R.id.recyclerView_style);
        // The drag starts at x=10 and moves ten times by 30 pixels to x=310 over 110 ms. Moving
        // right asks the list to scroll back toward its start, which it is already at.
        long down = SystemClock.uptimeMillis();
        int y = styles.getHeight() / 2;
        styles.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            styles.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 30, y, 0));
        }
        styles.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 310, y, 0));
        // The list may still be settling after the pull, so the test waits for idle before
        // checking it can't scroll further left.
        waitFor("the style list at rest", () -> styles.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(styles.canScrollHorizontally(-1));
        EditText desc = create.findViewById(R.id.et_desc);
        // For a VIP the prompt box takes typing directly. In the free test, tapping it gives the
        // purchase answer instead.
        assertTrue(desc.isFocusableInTouchMode());
        desc.setText("灯塔下翻涌的海浪");
        assertEquals("立即创作", ((TextView) create.findViewById(R.id.tv_execute)).getText().toString());

        // The loop runs twice, once for each creation within the day's limit.
        for (int count = 1; count <= 2; count++) {
            AiArtResultActivity result = create(create);
            assertEquals(2, result.getIntent().getIntExtra("type", -1));
            TextView hint = result.findViewById(R.id.tv_hint);
            // The first poll's reply carries a 3-second estimate, which the hint text shows at its
            // end.
            waitFor("the first poll's waiting text", () -> hint.getText().toString().endsWith("预计还需等待 3s"));
            waitFor("the polled result", () -> shown(result).get(0).getState() == 1);
            UiAiArtResultEntity shown = shown(result).get(0);
            assertEquals(1, shown(result).size());
            // The picture's URL prefix shows which path produced it: this prefix for
            // text-to-image, a different one for the third, AI-painting create.
            assertTrue(shown.getImg(), shown.getImg().startsWith("https://wenxin.baidu.com/img/1024x1536/"));
            assertEquals("灯塔下翻涌的海浪", shown.getPrompt());
            // The token fetched for the first call is cached under BAIDU_TOKEN, and later loops
            // reuse it.
            assertTrue(ACacheUtils.getCacheValue(CacheKey.BAIDU_TOKEN).startsWith("24."));
            // A copy is needed because the lambda can only capture an effectively final value, and
            // count changes each loop.
            int expected = count;
            waitFor("the network counter at " + count, () -> netCount() == expected);
            // The upload arrives after the result is shown, so the test waits for it by task id
            // before checking the user id it carries.
            waitFor("the result uploaded", () -> uploaded(shown.getTaskId()) != null);
            assertEquals(UserLoginDb.getUserID(), uploaded(shown.getTaskId()).get("upload_user_id").getAsString());
        }

        // Past the two-creation limit, the same tap opens the type-1 screen.
        AiArtResultActivity result = create(create);
        assertEquals(1, result.getIntent().getIntExtra("type", -1));
        assertTrue(((TextView) result.findViewById(R.id.tv_hint)).getText().toString().endsWith("预计还需等待 3s"));
        waitFor("the AI painting result", () -> shown(result).get(0).getState() == 1);
        assertTrue(shown(result).get(0).getImg().startsWith("https://mtaapi.com/img/1024x1536/"));
        // The AI-painting path leaves the counter where the second text-to-image run left it.
        assertEquals(2, netCount());
    }

    /**
     * A cached token that the text-to-image API no longer takes ends the create with the API's
     * message and no result screen.
     */
    @Test
    public void staleCachedTokenFails() {
        AiArtCreateActivity create = openCreateAsVip();
        // Overwrites any fetched token with one the API rejects, so the first txt2img call fails.
        ACacheUtils.setCacheValue(CacheKey.BAIDU_TOKEN, "24.expired", 7200);
        ((EditText) create.findViewById(R.id.et_desc)).setText("雪夜里的灯笼");
        click(create.findViewById(R.id.cl_execute));
        // The toast's text is read from its standard android.R.id.message view.
        waitFor("the API's message", () -> ShadowToast.getLatestToast() != null
                && "access_token 无效或已过期".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog must be the loading dialog, and it must already be dismissed after the
        // failure.
        assertTrue(loading instanceof LoadingDialog && !loading.isShowing());
        assertNull(shadowOf(create).getNextStartedActivity());
        assertEquals(0, netCount());
    }

    /**
     * VIP is set after sign-in and before the create screen opens, so the screen sees it when it
     * starts.
     */
    static AiArtCreateActivity openCreateAsVip() {
        MainActivity main = startApp();
        signIn(main);
        OrderBeanV2.setVipForTest(true);
        return openCreate(main);
    }

    /**
     * Waits until the create button is clickable before tapping it.
     */
    static AiArtResultActivity create(AiArtCreateActivity create) {
        waitFor("create clickable", () -> create.findViewById(R.id.cl_execute).isClickable());
        click(create.findViewById(R.id.cl_execute));
        return (AiArtResultActivity) next(create, AiArtResultActivity.class);
    }

    @SuppressWarnings("unchecked")
    static List<UiAiArtResultEntity> shown(AiArtResultActivity result) {
        RecyclerView list = result.findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<UiAiArtResultEntity, ?>) list.getAdapter()).getData();
    }

    /** The signed-in user's creations today, as the maker's server counts them. */
    private static int netCount() {
        // A one-element array lets the callback store its answer. The -1 marks "no answer yet", so
        // a real count of 0 still ends the wait.
        int[] count = {-1};
        XmbCountNetHelper.queryCount(n -> count[0] = n);
        waitFor("the counter", () -> count[0] >= 0);
        return count[0];
    }

    /** The text-to-image result of the task that the maker's API stand-in stored, or null. */
    @SuppressWarnings("unchecked")
    private static JsonObject uploaded(int taskId) {
        try {
            // UPLOADS is a static field, so it is read reflectively with a null instance after
            // access checks are lifted.
            java.lang.reflect.Field field = Class.forName("standin.MtaApi").getDeclaredField("UPLOADS");
            field.setAccessible(true);
            for (JsonObject upload : (List<JsonObject>) field.get(null)) {
                // Uploads are matched by the taskId inside their data object.
                if (upload.getAsJsonObject("data").get("taskId").getAsInt() == taskId) {
                    return upload;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails the test outright instead of reading as "not
            // uploaded".
            throw new AssertionError(e);
        }
    }
}
