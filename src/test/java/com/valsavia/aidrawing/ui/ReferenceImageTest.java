package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.entity.UiAiArtReferEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A VIP picks a reference picture from the gallery through the storage permission; a
 * picture over 5 MB is compressed, and the compressed file goes to the text-to-image API, which
 * takes no picture over 5 MB.
 */
public class ReferenceImageTest extends AppTest {

    @Test
    public void pickThroughPermissionAndCompressOver5Mb() throws Exception {
        // Written under the external storage dir so the picked path points to a real file.
        File picture = darkNoise(new File(ShadowEnvironment.addExternalDir("storage"), "Pictures/sea.png"));
        // Must be over 5 MB for the compression to run.
        assertTrue(picture.length() > 5 * 1024 * 1024);
        AiArtCreateActivity create = CreateVipTest.openCreateAsVip();
        RecyclerView refer = create.findViewById(R.id.recyclerView_refer);
        // Item 0 of the reference list is the add entry; the picked picture lands after it, at 1.
        click(refer.findViewHolderForAdapterPosition(0).itemView);

        // The system asks for storage and the user allows it.
        Activity ask = next(create, UtilsTransActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // The permission helper starts the system request screen. No one answers it here, so the
        // result is handed in by hand below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(ask).getNextStartedActivity().getAction());
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Reports every permission as granted, as the system would once the user allows them.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();

        // The gallery opens; the user picks the picture, which it hands back through its listener.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        // The gallery screen is not driven; its static listener gets the pick directly.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        shadowOf(Looper.getMainLooper()).idle();
        List<?> refers = ((BaseQuickAdapter<?, ?>) refer.getAdapter()).getData();
        assertEquals(2, refers.size());
        assertEquals(picture.getPath(), ((UiAiArtReferEntity) refers.get(1)).getPath());

        ((EditText) create.findViewById(R.id.et_desc)).setText("海边的灯塔");
        AiArtResultActivity result = CreateVipTest.create(create);
        waitFor("the result", () -> CreateVipTest.shown(result).get(0).getState() == 1);
        // The API mixes the reference's mean colour into its picture: the dark one keeps every channel low.
        Matcher colour = Pattern.compile("/img/1024x1536/([0-9a-f]{6})-").matcher(CreateVipTest.shown(result).get(0).getImg());
        assertTrue(colour.find());
        // Six hex digits leave the top byte zero, so rgb >> 16 is the red channel without a mask.
        int rgb = Integer.parseInt(colour.group(1), 16);
        // Every channel must stay under 150. A picture with a mean near 31 stays well below; a
        // bright one would push a channel over.
        assertTrue(colour.group(1), Math.max(rgb >> 16, Math.max(rgb >> 8 & 0xff, rgb & 0xff)) < 150);
    }

    /** A PNG of dark noise, which hardly compresses: its mean colour is near (31, 31, 31). */
    private static File darkNoise(File file) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(1600, 1600, BufferedImage.TYPE_INT_RGB);
        // Fixed seed, so the picture and its file size are the same on every run.
        Random random = new Random(9);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                // Each channel is drawn from 0 to 63, a mean of 31.5.
                img.setRGB(x, y, random.nextInt(64) << 16 | random.nextInt(64) << 8 | random.nextInt(64));
            }
        }
        ImageIO.write(img, "png", file);
        return file;
    }
}
