// Stands in for Luban (top.zibin.luban), which no registry here serves; the compression is done by
// PictureSelector's own copy of it, com.luck.picture.lib.compress.Luban.
package top.zibin.luban;

import android.content.Context;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compresses one picture file into the app's pictures folder and hands the new file to the
 * listener.
 */
public class Luban {
    private final Context mContext;
    private String mPath;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        // Each call replaces the path, unlike Luban, which queues every loaded path.
        mPath = path;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Compresses off the main thread. PictureSelector's Luban only names its output for media
     * items, so the path goes in as one.
     */
    public void launch() {
        LocalMedia media = new LocalMedia();
        media.setPath(mPath);
        media.setRealPath(mPath);
        media.setMimeType(PictureMimeType.getImageMimeType(mPath));
        List<LocalMedia> list = new ArrayList<>(Collections.singletonList(media));
        com.luck.picture.lib.compress.Luban.with(mContext)
                .loadMediaData(list)
                .setCompressListener(new com.luck.picture.lib.compress.OnCompressListener() {
                    @Override
                    public void onStart() {
                        // With no listener set this throws, unlike Luban, which skips the
                        // callbacks.
                        mListener.onStart();
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> result) {
                        // A failed item comes back without a compressed path.
                        LocalMedia done = result.isEmpty() ? null : result.get(0);
                        if (done == null || !done.isCompressed() || done.getCompressPath() == null) {
                            mListener.onError(new IllegalStateException("compression failed: " + mPath));
                        } else {
                            mListener.onSuccess(new File(done.getCompressPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onError(e);
                    }
                })
                .launch();
    }
}
