package com.google.android.gms.internal.ads;

/**
 * Two-slot holder under the ads SDK's short name nu: FloatingButtonSettingsActivity's view binding
 * (a = back ImageView, b = ad overlay AdOverlayBinding), and in ProxyHelper emoji2's
 * EmojiEditTextHelper (a = EditText, b = its text watcher).
 */
public final class nu {
    public Object a;
    public Object b;
}
