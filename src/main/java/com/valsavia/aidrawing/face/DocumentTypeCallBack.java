/*
 * Declares one callback per document kind, so an implementer reacts to whichever type is reported.
 */
package com.valsavia.aidrawing.face;

public interface DocumentTypeCallBack {
    void isChm();

    void isCodeFile();

    void isCss();

    void isDoc();

    void isExcel();

    void isHtml();

    void isPPT();

    void isPdf();

    void isTxt();

    void isXml();
}
