/*
 * Exercises the result screen from end to end: a free creation started from the create screen, the
 * full-screen viewer, saving, sharing, re-creating and the history record. Saving and sharing are
 * first tried without VIP, where purchaseAnswer handles the purchase prompt and nothing is saved,
 * then again with the VIP flag set and storage allowed. Two more tests start the result screen
 * directly through startInLocal. In one, a prompt missing from the free data must end in the
 * failure tile, with no history and a count of zero. In the other, sharing a picture that can't be
 * fetched must end its loading and start nothing. Tile helpers come statically from
 * CreateFreeTest.
 */
package com.valsavia.aidrawing.ui;

import static com.valsavia.aidrawing.ui.CreateFreeTest.item;
import static com.valsavia.aidrawing.ui.CreateFreeTest.onlyFreePrompt;
import static com.valsavia.aidrawing.ui.CreateFreeTest.purchaseAnswer;
import static com.valsavia.aidrawing.ui.CreateFreeTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.entity.AiArtParamEntity;
import com.valsavia.aidrawing.entity.HistoryEntity;
import com.valsavia.aidrawing.helper.HistoryHelper;
import com.valsavia.aidrawing.helper.SaveHelper;
import com.valsavia.aidrawing.helper.XmbCountLocalHelper;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/**
 * The result screen opens a result full screen, saves it to the gallery and shares it (both
 * VIP-only), goes back to the create screen to re-create, and the creation is in history.
 */
public class ResultScreenTest extends AppTest {

    @Test
    public void viewSaveShareReCreate() throws Exception {
        MainActivity main = startApp();
        signIn(main);
        AiArtCreateActivity create = openCreate(main);
        TextView desc = create.findViewById(R.id.et_desc);
        // The create screen fills in a random prompt; its text is later compared with the prompt
        // on the result screen and in history.
        waitFor("a random prompt", () -> desc.length() > 0);
        click(create.findViewById(R.id.cl_execute));
        AiArtResultActivity result = (AiArtResultActivity) next(create, AiArtResultActivity.class);
        Thread.sleep(6000); // the result screen's fixed wait for free results
        RecyclerView grid = result.findViewById(R.id.recyclerView);
        // State 1 is the finished tile; the other tests here use 2 for the failure tile and 0 for
        // a tile in progress.
        waitFor("the result", () -> tile(grid).getState() == 1);
        String img = tile(grid).getImg();
        TextView prompt = result.findViewById(R.id.tv_prompt);
        waitFor("the prompt over the picture's colour", () -> prompt.getText().toString().equals(desc.getText().toString()));

        // Exactly one history entry must exist, holding the same prompt and the same first result
        // image as shown.
        List<HistoryEntity> history = HistoryHelper.getData();
        assertEquals(1, history.size());
        assertEquals(desc.getText().toString(), history.get(0).getAiArtParamEntity().getPrompt());
        assertEquals(img, history.get(0).getResults().get(0).getImg());

        SaveHelper.deletePic(img); // the save folder is fixed for the whole run and may hold it already
        click(item(result, R.id.recyclerView, 0));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertNotNull(viewer.findViewById(R.id.photo_view));
        // Without VIP, both the download and the share taps lead to the purchase prompt, which
        // purchaseAnswer answers; the picture must still be unsaved afterwards.
        purchaseAnswer(() -> click(viewer.findViewById(R.id.iv_download)));
        purchaseAnswer(() -> click(result.findViewById(R.id.iv_share)));
        assertFalse(SaveHelper.isPicSaved(img));

        // With VIP on and storage allowed, the same viewer's download button must now save the
        // picture.
        OrderBeanV2.setVipForTest(true);
        allowStorage();
        click(viewer.findViewById(R.id.iv_download));
        waitFor("saved to the gallery", () -> SaveHelper.isPicSaved(img));

        click(result.findViewById(R.id.iv_share));
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Re-create finishes only the result screen, leaving the create screen that started it.
        click(result.findViewById(R.id.tv_re_create));
        assertTrue(result.isFinishing());
        assertFalse(create.isFinishing());
    }

    /** A prompt that the free data lacks ends in the failure tile, uncounted; tapping it tries again. */
    @Test
    public void unknownPromptFailsUncounted() throws Exception {
        MainActivity main = startApp();
        signIn(main);
        // The parameters after the prompt match those of the other direct start, so only the
        // prompt decides whether the free data has a match.
        AiArtResultActivity.startInLocal(main, new AiArtParamEntity("不在数据里的提示词", "智能", "古风", 1, "1024*1536", ""));
        AiArtResultActivity result = (AiArtResultActivity) next(main, AiArtResultActivity.class);
        Thread.sleep(6000);
        RecyclerView grid = result.findViewById(R.id.recyclerView);
        waitFor("the failure tile", () -> tile(grid).getState() == 2);
        assertTrue(texts(grid).contains("创作失败"));
        assertTrue(HistoryHelper.getData().isEmpty());
        // The callback asserts that the local count is still 0, so a failed creation is not
        // counted.
        XmbCountLocalHelper.queryCount(count -> assertEquals(0, (int) count));

        // Tapping the failure tile retries at once: the state returns to 0 and the in-progress
        // text shows.
        click(item(result, R.id.recyclerView, 0));
        assertEquals(0, tile(grid).getState());
        assertTrue(texts(grid).contains("创作中..."));
    }

    /** A result whose picture can't be fetched: sharing it ends its loading and opens nothing. */
    @Test
    public void unreachableResultSharedEndsItsLoading() throws Exception {
        MainActivity main = startApp();
        signIn(main);
        // The free prompt data must already be cached before onlyFreePrompt replaces it with one
        // prompt mapped to MISSING_PICTURE.
        waitFor("the free prompts fetched", () -> ACacheUtils.getAppFileCacheObject(CacheKey.INTERNAL_DATA) != null);
        onlyFreePrompt("猫", Collections.singletonList(MISSING_PICTURE));
        AiArtResultActivity.startInLocal(main, new AiArtParamEntity("猫", "智能", "古风", 1, "1024*1536", ""));
        AiArtResultActivity result = (AiArtResultActivity) next(main, AiArtResultActivity.class);
        Thread.sleep(6000);
        RecyclerView grid = result.findViewById(R.id.recyclerView);
        waitFor("the result", () -> tile(grid).getState() == 1);
        OrderBeanV2.setVipForTest(true);
        // loadingEnds taps share and waits for its loading to end; no activity may be started
        // after that.
        loadingEnds(result.findViewById(R.id.iv_share));
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
