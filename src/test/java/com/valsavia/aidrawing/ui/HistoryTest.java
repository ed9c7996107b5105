/*
 * The first test signs in, sees an empty mine tab, and creates once from a random prompt. The
 * creation then appears as the list's only entry. Its detail shows the prompt, and re-create
 * closes the detail and opens the create screen with that prompt. Delete, once agreed, closes the
 * detail and empties the list, the stored history and the saved picture file. The second test
 * calls HistoryHelper directly: adds are dropped when signed out or given no results, entries are
 * shown only to the signed-in user, and deleting an unmatched entry answers false. The last test
 * opens a detail whose picture can't be fetched.
 */
package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.entity.AiArtParamEntity;
import com.valsavia.aidrawing.entity.HistoryEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.helper.HistoryHelper;
import com.valsavia.aidrawing.helper.SaveHelper;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/** The mine tab lists a new creation; its detail re-creates it and deletes it with its saved file. */
public class HistoryTest extends AppTest {

    @Test
    public void creationListedThenReCreatedAndDeleted() throws Exception {
        MainActivity main = startApp();
        signIn(main);
        click(main.findViewById(R.id.iv_mine));
        // The mine tab's fragment is picked out by type from all the fragments the activity holds.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        RecyclerView list = mine.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("empty history shown", () -> mine.requireView().findViewById(R.id.tv_empty).isShown());

        AiArtCreateActivity create = openCreate(main);
        TextView desc = create.findViewById(R.id.et_desc);
        waitFor("a random prompt", () -> desc.length() > 0);
        String prompt = desc.getText().toString();
        click(create.findViewById(R.id.cl_execute));
        next(create, AiArtResultActivity.class);
        // Free results only appear after this wait, and the history entry is added after that.
        Thread.sleep(6000); // the result screen's fixed wait for free results
        waitFor("the creation in the mine tab", () -> adapter.getData().size() == 1);
        assertFalse(mine.requireView().findViewById(R.id.tv_empty).isShown());
        // The first result's image URL is also the key the saved-picture file is named by.
        String img = ((HistoryEntity) adapter.getData().get(0)).getResults().get(0).getImg();

        HistoryDetailActivity detail = openItem(main, list);
        assertEquals(prompt, ((TextView) detail.findViewById(R.id.tv_result)).getText().toString());
        click(detail.findViewById(R.id.tv_re_create));
        assertTrue(detail.isFinishing());
        AiArtCreateActivity again = (AiArtCreateActivity) next(detail, AiArtCreateActivity.class);
        assertEquals(prompt, ((TextView) again.findViewById(R.id.et_desc)).getText().toString());

        // Saves a small picture under that URL, so the delete below must remove it along with the
        // entry.
        SaveHelper.savePic(img, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        detail = openItem(main, list);
        click(detail.findViewById(R.id.iv_delete));
        agree();
        // A final copy is needed for the lambda, because detail was reassigned.
        HistoryDetailActivity shown = detail;
        waitFor("deleted", shown::isFinishing);
        waitFor("the list emptied", () -> adapter.getData().isEmpty());
        assertTrue(HistoryHelper.getData().isEmpty());
        assertFalse(SaveHelper.isPicSaved(img));
    }

    private static HistoryDetailActivity openItem(MainActivity main, RecyclerView list) {
        // The history card sits at adapter position 1, not 0.
        waitFor("the history card", () -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        return (HistoryDetailActivity) next(main, HistoryDetailActivity.class);
    }

    /** History needs a signed-in user and is kept under that user; a missing entry is not deleted. */
    @Test
    public void historyBelongsToTheSignedInUser() {
        // Signed out, the add below stores nothing.
        UserLoginDb.logout();
        ArrayList<UiAiArtResultEntity> results = new ArrayList<>(Collections.singletonList(
                new UiAiArtResultEntity(2, 0, 0, 0, "https://mtaapi.com/a.png", "", "猫", "", 1, 1, "", false)));
        AiArtParamEntity param = new AiArtParamEntity("猫", "古风", "古风", 1, "1024*1024", "");
        HistoryHelper.addData(results, param);
        assertTrue(HistoryHelper.getData().isEmpty());

        UserLoginDb.login();
        assertTrue(HistoryHelper.getData().isEmpty());
        // An empty result list is not stored either.
        HistoryHelper.addData(new ArrayList<>(), param);
        assertTrue(HistoryHelper.getData().isEmpty());
        HistoryHelper.addData(results, param);
        assertEquals(1, HistoryHelper.getData().size());
        // A newly built entry with id 2 and time 0 is not deleted, and the stored one stays.
        assertFalse(HistoryHelper.deleteData(new HistoryEntity(2, new Date(0), results, param)));
        assertEquals(1, HistoryHelper.getData().size());

        // Signing out hides the entry, and signing back in shows it again with its prompt.
        UserLoginDb.logout();
        assertTrue(HistoryHelper.getData().isEmpty());
        assertFalse(HistoryHelper.deleteData(new HistoryEntity(2, new Date(0), results, param)));
        UserLoginDb.login();
        assertEquals("猫", HistoryHelper.getData().get(0).getResults().get(0).getPrompt());
    }

    /** A creation whose picture can't be fetched: download ends its loading with the error icon, share opens nothing. */
    @Test
    public void unreachablePictureEndsDownloadAndShare() {
        MainActivity main = startApp();
        signIn(main);
        // VIP and storage permission are granted, so download and share go as far as fetching the
        // picture.
        OrderBeanV2.setVipForTest(true);
        allowStorage();
        HistoryHelper.addData(new ArrayList<>(Collections.singletonList(new UiAiArtResultEntity(2, 0, 0, 0,
                MISSING_PICTURE, "", "猫", "", 1, 1, "", false))), new AiArtParamEntity("猫", "古风", "古风", 1, "1024*1024", ""));
        HistoryDetailActivity.start(main, HistoryHelper.getData().get(0));
        HistoryDetailActivity detail = (HistoryDetailActivity) next(main, HistoryDetailActivity.class);
        downloadAndShareEndTheirLoading(detail);
    }
}
