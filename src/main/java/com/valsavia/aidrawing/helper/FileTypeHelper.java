/*
 * Sorts a file extension string into a category by calling one method of FileTypeCallBack, such as
 * isPPT, isPicture, isVideo or isZip. Matching uses an exact, case-sensitive string switch. So
 * "PNG" or ".png" falls to unKnown, just like an empty or unlisted value, and only bare lower-case
 * extensions are recognised. A null callback turns every call into a no-op.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import com.valsavia.aidrawing.face.FileTypeCallBack;

/**
 * 文件类型分类
 */
public class FileTypeHelper {

    /**
     * Each path calls at most one callback method, and exactly one whenever callBack is not null.
     */
    public static void sortFileType(String fileType, FileTypeCallBack callBack) {
        // The empty check comes first because a switch on a null String would throw
        // NullPointerException.
        if (TextUtils.isEmpty(fileType)) {
            if (callBack != null) {
                callBack.unKnown();
            }
            return;
        }
        switch (fileType) {
            case "ppt":
            // Slide formats. dps and dpt are grouped with ppt and pptx here, while wps counts as a
            // document and et as a spreadsheet below.
            case "dpt":
            case "dps":
            case "pptx":
                if (callBack != null) {
                    callBack.isPPT();
                }
                break;
            case "wps":
            case "docx":
            case "doc":
            case "rtf":
                if (callBack != null) {
                    callBack.isDoc();
                }
                break;
            case "xls":
            case "xlsx":
            case "csv":
            case "et":
                if (callBack != null) {
                    callBack.isExcel();
                }
                break;
            case "txt":
                if (callBack != null) {
                    callBack.isTxt();
                }
                break;
            case "html":
                if (callBack != null) {
                    callBack.isHtml();
                }
                break;
            case "pdf":
                if (callBack != null) {
                    callBack.isPdf();
                }
                break;
            case "webp":
            case "jpeg":
            case "svg":
            case "png":
            case "jpg":
            case "gif":
            case "bmp":
                if (callBack != null) {
                    callBack.isPicture();
                }
                break;
            case "mp3":
            case "wav":
            case "ogg":
            case "m4a":
            case "aac":
            case "flac":
            case "wma":
            case "mid":
            case "amr":
            case "xmf":
                if (callBack != null) {
                    callBack.isAudio();
                }
                break;
            case "rmvb":
            case "mp4":
            case "flv":
            case "avi":
            case "mpeg":
            case "mpg":
            case "wmv":
            case "mov":
            case "ts":
                if (callBack != null) {
                    callBack.isVideo();
                }
                break;
            // Executables and disk images such as exe and iso share the archive callback isZip
            // with rar and zip.
            case "rar":
            case "zip":
            case "jar":
            case "tar":
            case "exe":
            case "iso":
            case "cab":
            case "7z":
                if (callBack != null) {
                    callBack.isZip();
                }
                break;
            // Only these five source extensions count as code. xml, css and html each have their
            // own callback instead.
            case "jsp":
            case "js":
            case "java":
            case "c":
            case "cpp":
                if (callBack != null) {
                    callBack.isCodeFile();
                }
                break;
            case "xml":
                if (callBack != null) {
                    callBack.isXml();
                }
                break;
            case "chm":
                if (callBack != null) {
                    callBack.isChm();
                }
                break;
            case "css":
                if (callBack != null) {
                    callBack.isCss();
                }
                break;
            case "apk":
                if (callBack != null) {
                    callBack.isApk();
                }
                break;
            // Any other non-empty value, including upper-case or dotted forms of the names above,
            // is reported as unknown.
            default:
                if (callBack != null) {
                    callBack.unKnown();
                }
                break;
        }
    }
}
