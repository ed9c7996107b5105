// Stands in for Luban's OnCompressListener (top.zibin.luban), which no registry here serves.
package top.zibin.luban;

import java.io.File;

/**
 * Told on the main thread when a compression starts, and of its file or its failure.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
