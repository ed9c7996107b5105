/*
 * Stand-in for the maker's splash-ad SDK (com.android.vy). There are no ads here, so the
 * pre-initialisation the splash screen asks for does nothing.
 */
package com.android.vy;

public class SplashUI {
    public static void preInit() {
    }
}
