// Stands in for the Share2 library's Share2 (gdut.bsx.share2), which no registry here serves.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares one file through the system share sheet.
 */
public class Share2 {
    private final Activity mActivity;
    private final String mContentType;
    private final Uri mShareFileUri;

    private Share2(Builder builder) {
        mActivity = builder.mActivity;
        mContentType = builder.mContentType;
        mShareFileUri = builder.mShareFileUri;
    }

    /**
     * Opens an ACTION_SEND chooser for the file, letting the chosen app read it.
     */
    public void shareBySystem() {
        // Unlike Share2, which first checks that a type and file were set, this sends them
        // unchecked.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mContentType);
        intent.putExtra(Intent.EXTRA_STREAM, mShareFileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(Intent.createChooser(intent, null));
    }

    public static class Builder {
        private final Activity mActivity;
        private String mContentType;
        private Uri mShareFileUri;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setContentType(String contentType) {
            mContentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            mShareFileUri = shareFileUri;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
