package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.entity.AiArtInternalDataEntity;
import com.valsavia.aidrawing.entity.AiArtParamEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.helper.AiArtPromptDataHelper;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * A signed-in non-VIP user creates from a random prompt with the free style and ratio, gets a
 * picture of that prompt from the free data, uses up the three free creations and then gets the
 * purchase answer, which grants nothing.
 */
public class CreateFreeTest extends AppTest {

    @Test
    public void threeFreeCreationsThenPurchaseAnswer() throws Exception {
        MainActivity main = startApp();
        signIn(main);
        AiArtCreateActivity create = openCreate(main);
        TextView desc = create.findViewById(R.id.et_desc);
        View execute = create.findViewById(R.id.cl_execute);
        TextView free = create.findViewById(R.id.tv_free_count);
        waitFor("a random prompt", () -> desc.length() > 0);
        // A new user starts with three free creations, and this label counts them down.
        assertEquals("（剩余3次免费次数）", free.getText().toString());

        // typing, the square ratio and the styles but the first are VIP-only: each answers unpaid
        purchaseAnswer(() -> click(desc));
        // Position 1 in each list is VIP-only. Position 0 is the free choice the create keeps.
        purchaseAnswer(() -> click(item(create, R.id.recyclerView_ratio, 1)));
        purchaseAnswer(() -> click(item(create, R.id.recyclerView_style, 1)));

        // a new random prompt differs from the old one; an empty prompt keeps create disabled
        String old = desc.getText().toString();
        // The recommend button replaces the prompt with a different random one.
        click(create.findViewById(R.id.ll_recommend));
        assertNotEquals(old, desc.getText().toString());
        click(create.findViewById(R.id.tv_clear_desc));
        assertFalse(execute.isEnabled());
        click(create.findViewById(R.id.ll_recommend));
        assertTrue(execute.isEnabled());

        // left is the count the label should show after this creation: 2, then 1, then 0. At 0 the
        // label hides, so it is not waited for.
        for (int left = 2; left >= 0; left--) {
            String prompt = desc.getText().toString();
            click(execute);
            AiArtResultActivity result = (AiArtResultActivity) next(create, AiArtResultActivity.class);
            AiArtParamEntity param = (AiArtParamEntity) result.getIntent().getSerializableExtra("param");
            assertEquals(prompt, param.getPrompt());
            assertEquals("智能", param.getStyleName());
            assertEquals("1024*1536", param.getResolution());
            Thread.sleep(6000); // the result screen's fixed wait for free results
            RecyclerView grid = result.findViewById(R.id.recyclerView);
            // The first tile reaches state 1 once the free result is in.
            waitFor("the free result", () -> tile(grid).getState() == 1);
            // The picture must be one that the free data lists for this exact prompt, not just any
            // picture.
            assertTrue(freeImages(prompt).contains(tile(grid).getImg()));
            String count = "（剩余" + left + "次免费次数）";
            if (left > 0) {
                waitFor(count, () -> free.getText().toString().equals(count));
            }
            // Finishing the result screen returns to create for the next round.
            result.finish();
        }
        // After the third creation the count label hides and the button offers membership instead.
        waitFor("quota used", () -> !free.isShown());
        assertEquals("开通会员，无限创作", ((TextView) create.findViewById(R.id.tv_execute)).getText().toString());

        purchaseAnswer(() -> click(execute));
        // The purchase answer stands in for a create, so no result screen starts.
        assertNull(shadowOf(create).peekNextStartedActivity());
    }

    /** With one free prompt, the one in the box, a random prompt still comes: that one. */
    @Test
    public void oneFreePromptStillAnswers() throws Exception {
        AiArtInternalDataEntity only = onlyFreePrompt("一只在月光下的猫", null);
        CompletableFuture<String> word = new CompletableFuture<>();
        // The helper runs off the test thread, and the bounded get makes a helper that never
        // answers fail the test instead of hanging it. A daemon thread cannot keep the JVM alive.
        Thread asker = new Thread(() -> AiArtPromptDataHelper.getDescWord(only.text, word::complete));
        asker.setDaemon(true);
        asker.start();
        assertEquals(only.text, word.get(5, TimeUnit.SECONDS));
    }

    /** Makes the cached free data one prompt with the given pictures, and returns it. */
    static AiArtInternalDataEntity onlyFreePrompt(String text, List<String> result) {
        AiArtInternalDataEntity only = new AiArtInternalDataEntity();
        only.text = text;
        only.result = result;
        // This replaces the whole cached free data, so only this prompt can be picked.
        ACacheUtils.setAppFileCacheObject(CacheKey.INTERNAL_DATA, new ArrayList<>(Collections.singletonList(only)), 600);
        return only;
    }

    /** Runs the action; the purchase screen answers that it can't sell, and the user stays non-VIP. */
    static void purchaseAnswer(Runnable action) {
        // Taking the latest dialog first lets the check tell a new answer from one left over.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        Dialog answer = ShadowDialog.getLatestDialog();
        assertNotSame(before, answer);
        assertTrue(answer.isShowing());
        assertTrue(texts(answer.getWindow().getDecorView()).contains("暂不支持购买会员"));
        agree();
        assertFalse(answer.isShowing());
        // Agreeing to the answer grants nothing. The user stays non-VIP.
        assertTrue(OrderBeanV2.hasPayNoViP());
    }

    static View item(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // Rows bind after layout, so the wait holds until this position has a view.
        waitFor("item " + position, () -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static UiAiArtResultEntity tile(RecyclerView grid) {
        // Only the first tile is read, since each create shows its result there.
        return (UiAiArtResultEntity) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(0);
    }

    /** The pictures that the free data file gives the prompt. */
    @SuppressWarnings("unchecked")
    private static List<String> freeImages(String prompt) {
        for (AiArtInternalDataEntity entity : (List<AiArtInternalDataEntity>) ACacheUtils.getAppFileCacheObject(CacheKey.INTERNAL_DATA)) {
            if (entity.text.equals(prompt)) {
                return entity.result;
            }
        }
        // A prompt that is not in the free data came from somewhere else, which fails the test.
        throw new AssertionError("not in the free data: " + prompt);
    }
}
