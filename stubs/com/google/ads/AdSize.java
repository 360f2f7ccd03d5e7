/*
 * Stand-in for the ad SDK's banner size. The ad service is not rebuilt here: only the BANNER
 * constant that the app names.
 */
package com.google.ads;

public final class AdSize {
    /**
     * Carries no size, unlike the SDK's BANNER, which is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
