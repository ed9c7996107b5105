/*
 * Stand-in for the maker's asset page launcher (android.app.ui.WebHtmlUI): shows an HTML file of
 * the app's assets in WebHtmlActivity.
 */
package android.app.ui;

import android.app.Activity;

public class WebHtmlUI {
    public static void startWithAssets(Activity activity, String title, String assetFileName) {
        WebHtmlActivity.startWithURL(activity, true, title, "file:///android_asset/" + assetFileName);
    }
}
