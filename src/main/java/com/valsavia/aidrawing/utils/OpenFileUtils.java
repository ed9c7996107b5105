/*
 * Opens an existing file in another app: the given type string is handed to FileTypeHelper with a
 * callback whose methods each build an ACTION_VIEW intent for one MIME type and start it through
 * ActivityUtils. Every builder turns the path into a Uri with UriUtils.file2Uri and sets
 * FLAG_GRANT_READ_URI_PERMISSION so the viewer may read it. Plain text, code, XML and CSS files
 * all open as text/plain, and the unknown case only shows a short toast.
 */
package com.valsavia.aidrawing.utils;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valsavia.aidrawing.face.FileTypeCallBack;
import com.valsavia.aidrawing.helper.FileTypeHelper;

import java.io.File;

/**
 * @desc ：文件打开工具类
 */
public class OpenFileUtils {

    /**
     * 打开文件
     */
    public static void openFile(String filePath,String entraneType) {
        try {
            // A missing path ends the call at once: no toast is shown and FileTypeHelper is not
            // asked.
            if(!new File(filePath).exists()){
                return;
            }
            // entraneType, not the path, is what is passed to FileTypeHelper, so the path's
            // extension is not looked at here.
            FileTypeHelper.sortFileType(entraneType, new FileTypeCallBack() {
                @Override
                public void isTxt() {
                   //打开文件
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                // Code, XML and CSS files share the text/plain intent with text files, so any
                // plain text viewer can open them.
                @Override
                public void isCodeFile() {
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                @Override
                public void isXml() {
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                @Override
                public void isCss() {
                    ActivityUtils.startActivity(getTextFileIntent(filePath));
                }

                @Override
                public void isExcel() {
                    ActivityUtils.startActivity(getExcelFileIntent(filePath));
                }

                @Override
                public void isDoc() {
                    ActivityUtils.startActivity(getWordFileIntent(filePath));
                }

                @Override
                public void isPPT() {
                    ActivityUtils.startActivity(getPptFileIntent(filePath));
                }

                @Override
                public void isHtml() {
                    ActivityUtils.startActivity(getHtmlFileIntent(filePath));
                }

                @Override
                public void isPdf() {
                    ActivityUtils.startActivity(getPdfFileIntent(filePath));
                }

                @Override
                public void isChm() {
                    ActivityUtils.startActivity(getChmFileIntent(filePath));
                }

                @Override
                public void isApk() {
                    ActivityUtils.startActivity(getApkFileIntent(filePath));
                }

                @Override
                public void isZip() {
                    ActivityUtils.startActivity(getZipFileIntent(filePath));
                }

                @Override
                public void unKnown() {
                    // No intent is started for this case; the user sees only the toast.
                    ToastUtils.showShort("未知文件");
                }

                @Override
                public void isVideo() {
                    ActivityUtils.startActivity(getVideoFileIntent(filePath));
                }

                @Override
                public void isAudio() {
                    ActivityUtils.startActivity(getAudioFileIntent(filePath));
                }

                @Override
                public void isPicture() {
                    ActivityUtils.startActivity(getImageFileIntent(filePath));
                }
            });
        } catch (Exception e) {
            // Any exception thrown inside the try is only printed, so the caller gets no sign of
            // failure.
            e.printStackTrace();
        }
    }

    /**
     * zip
     */
    private static Intent getZipFileIntent(String filePath) {
        String type = "application/x-zip-compressed";
        // ACTION_VIEW asks for an activity that can display data of the given type; with no
        // matching activity the platform raises ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setDataAndType sets Uri and type together, since setData or setType called alone clears
        // the other.
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * apk
     */
    private static Intent getApkFileIntent(final String filePath) {
        // The package-archive MIME type routes the Uri to the system package installer.
        String type = "application/vnd.android.package-archive";
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * video
     */
    private static Intent getVideoFileIntent(String filePath) {
        String type = "video/*";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // oneshot and configchange are passed as int extras of 0 for the receiving player to read.
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * audio
     */
    private static Intent getAudioFileIntent(String filePath) {
        String type = "audio/*";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags comes first because it replaces every flag set before it; addFlags then ORs
        // CLEAR_TOP in, giving GRANT_READ_URI_PERMISSION | FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * html
     */
    private static Intent getHtmlFileIntent(String filePath) {
        // Same flags and extras as the audio intent; only the MIME type differs.
        String type = "text/html";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * image
     */
    private static Intent getImageFileIntent(String filePath) {
        String type = "image/*";
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity already treats implicit intents as CATEGORY_DEFAULT, so this line does not
        // change which activities match.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts the viewer in a task of its own, which Android requires when the
        // starting Context is not an Activity; the flags end as GRANT_READ_URI_PERMISSION |
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * ppt
     */
    private static Intent getPptFileIntent(String filePath) {
        // The ppt, excel, word, chm, text and pdf builders use the same flags, category and order
        // as the image builder and differ only in MIME type.
        String type = "application/vnd.ms-powerpoint";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * excel
     */
    private static Intent getExcelFileIntent(String filePath) {
        String type = "application/vnd.ms-excel";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * word
     */
    private static Intent getWordFileIntent(String filePath) {
        String type = "application/msword";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * chm
     */
    private static Intent getChmFileIntent(String filePath) {
        String type = "application/x-chm";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * txt
     */
    private static Intent getTextFileIntent(String filePath) {
        String type = "text/plain";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }

    /**
     * pdf
     */
    private static Intent getPdfFileIntent(String filePath) {
        String type = "application/pdf";

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), type);
        return intent;
    }
}
