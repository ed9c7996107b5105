/*
 * Turns an image file into a Base64 string by decoding it, copying it into a mutable ARGB_8888
 * bitmap, compressing that as JPEG at quality 100 and encoding the bytes; base64ToBitmap reverses
 * the last two steps.
 */
package com.valsavia.aidrawing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImgBase64Utils {

    public static String getBase64(String imgPath){
        // decodeFile returns null for a missing or unreadable path, and null is returned then.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        Bitmap imgCopy = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888,true);

        return ImgBase64Utils.bitmapToBase64(imgCopy);
    }

    /*
    Bitmap: 图片源文件
     */
    private static String bitmapToBase64(Bitmap bitmap) {

        String result = null;

        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                // The stream exists only for a non-null bitmap; JPEG stores no alpha, so
                // transparency is lost in the encoded image.
                baos = new ByteArrayOutputStream();
                /**
                 * 压缩处理
                 */
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still works after
                // close and the second close in finally does no harm.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return result;

    }

    private static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data,Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }
}
