package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the native-ad template view (a library no registry serves): a plain FrameLayout; i = the call-to-action
 * colour the screens set from remote config before inflating; setNativeAd keeps the ad (none ever loads).
 */
public class TemplateView extends FrameLayout {
    /** call-to-action colour, as set by the app */
    public static String i;

    private com.google.android.gms.ads.nativead.NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
