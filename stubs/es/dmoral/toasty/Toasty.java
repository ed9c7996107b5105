// Stands in for Toasty (es.dmoral.toasty), which no registry here serves.
package es.dmoral.toasty;

import android.view.Gravity;

/**
 * Holds the app-wide settings for this library's toasts.
 */
public class Toasty {
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    public static class Config {
        private int mGravity = gravity;

        public static Config getInstance() {
            return new Config();
        }

        public Config setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public void apply() {
            // Only stored: this stub shows no toasts, unlike Toasty, whose toasts take this
            // gravity.
            Toasty.gravity = mGravity;
        }
    }
}
