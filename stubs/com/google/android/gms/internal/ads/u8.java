package com.google.android.gms.internal.ads;

/**
 * Stand-in for the mobile-ads SDK's native-ad options parcel (obfuscated name u8): the options the caller asks for
 * (version, image/orientation/choices settings, video options, ...); the stand-in loader accepts and ignores them.
 */
public final class u8 {
    public u8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int extra) {
    }
}
