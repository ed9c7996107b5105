/*
 * Declares one callback each for audio, picture and video file kinds.
 */
package com.valsavia.aidrawing.face;

public interface MediaFileTypeCallBack {
    void isAudio();

    void isPicture();

    void isVideo();
}
