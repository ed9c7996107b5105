package com.valsavia.aidrawing.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.constant.PicFilePath;

import org.junit.Test;

import java.io.File;

/**
 * Saving a result to the gallery: the file is named after the URL, and a second save of the same
 * URL keeps the first picture.
 */
public class SaveHelperTest extends AppTest {

    @Test
    public void savesOncePerUrlAndDeletes() {
        String url = "https://mtaapi.com/img/a.png";
        assertFalse(SaveHelper.isPicSaved(url));
        // savePic answers the path it wrote, and the file there must hold data.
        String path = SaveHelper.savePic(url, solid(Color.RED));
        assertTrue(SaveHelper.isPicSaved(url));
        assertTrue(new java.io.File(path).length() > 0);
        // A second save of the same URL answers the first save's path instead of writing a second
        // file.
        assertEquals(path, SaveHelper.savePic(url, solid(Color.BLUE)));
        assertTrue(SaveHelper.deletePic(url));
        assertFalse(SaveHelper.isPicSaved(url));
    }

    /** A save that can't be written, here with a file where the folder goes, answers no path. */
    @Test
    public void unwritableSaveAnswersNoPath() throws Exception {
        File folder = new File(PicFilePath.WORK_SPACES_RESULT_SAVE);
        File aside = new File(folder.getPath() + ".aside");
        // The real folder is moved aside and put back in finally, so later tests still find their
        // saved pictures.
        folder.renameTo(aside);
        try {
            folder.getParentFile().mkdirs();
            // A plain file at the folder's path makes the write fail.
            assertTrue(folder.createNewFile());
            assertEquals("", SaveHelper.savePic("https://mtaapi.com/img/b.png", solid(Color.RED)));
        } finally {
            folder.delete();
            aside.renameTo(folder);
        }
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
