/*
 * Joins the media and document callbacks and adds APK, ZIP and unknown cases.
 */
package com.valsavia.aidrawing.face;

public interface FileTypeCallBack extends MediaFileTypeCallBack, DocumentTypeCallBack {
    void isApk();

    void isZip();

    void unKnown();
}
