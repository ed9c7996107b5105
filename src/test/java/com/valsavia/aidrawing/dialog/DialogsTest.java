/*
 * Runs two dialogs directly on a freshly set-up MainActivity and checks what they hand back. The
 * prompt-history list passes the tapped row's text to its callback and closes. The input dialog
 * disables confirm while the box is empty and shows a remaining-character count. It cuts typed
 * text at its limit and passes the trimmed text to its callback on confirm. A limit of 0 leaves
 * the starting text and long input whole.
 */
package com.valsavia.aidrawing.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The two dialogs nothing opens yet show and hand back what the user picks or types. */
public class DialogsTest extends AppTest {

    @Test
    public void descHistoryHandsBackThePickedPrompt() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // dialogs' context.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        AiArtDescHistoryPop pop = new AiArtDescHistoryPop.Builder()
                .create(main, Arrays.asList("雪山下的湖泊", "月光下的猫"), picked::add);
        pop.show();
        // The pop is reached through Robolectric's record of shown dialogs, because the test looks
        // up its list by view id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The list binds its rows after layout, so the test waits until a holder exists for
        // position 1.
        waitFor("two prompts", () -> list.findViewHolderForAdapterPosition(1) != null);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_view);
        assertEquals("月光下的猫", second.getText().toString());
        click(second);
        assertEquals(Arrays.asList("月光下的猫"), picked);
        assertFalse(pop.isShowing());
    }

    @Test
    public void inputHandsBackTrimmedTextWithinItsLimit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> typed = new ArrayList<>();
        // The first number is the limit: the counter below starts at 10 with an empty box.
        InputPop pop = new InputPop.Builder().create(main, 10, 0, "", "写点什么", typed::add);
        pop.show();
        EditText input = pop.findViewById(R.id.et_content);
        TextView confirm = pop.findViewById(R.id.tv_confirm);
        TextView count = pop.findViewById(R.id.tv_count);
        assertEquals("写点什么", input.getHint().toString());
        assertFalse(confirm.isEnabled());
        assertEquals("10", count.getText().toString());

        // The padded text is 7 characters, spaces included, and the counter reads 10 − 7 = 3.
        // Spaces count toward the limit even though only the trimmed text is handed back.
        input.setText(" 月光下的猫 ");
        assertTrue(confirm.isEnabled());
        assertEquals("3", count.getText().toString());
        // The 11 characters are cut to the first 10, which leaves 0 remaining.
        input.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", input.getText().toString());
        assertEquals("0", count.getText().toString());
        input.setText(" 月光下的猫 ");
        click(confirm);
        assertEquals(Arrays.asList("月光下的猫"), typed);
        assertFalse(pop.isShowing());

        // 0 sets no limit: the starting value stays and longer text is kept whole
        InputPop open = new InputPop.Builder().create(main, 0, 0, "月光下的猫", "", typed::add);
        open.show();
        EditText text = open.findViewById(R.id.et_content);
        assertEquals("月光下的猫", text.getText().toString());
        text.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十十一", text.getText().toString());
    }
}
