package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;

import com.jalterio.R;

/**
 * The app's view binding for the language screen (and, under the same short name, the recordings
 * tab); the single-letter fields hold the bound views.
 */
public final class Eh {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;

    /** Language screen: root, small ad layout, apply button, ad container, small template, back icon,
     * large template, overlay binding, large ad layout, both skeletons, divider. */
    public Eh(Object c, Object a, Object e, Object d, Object b, Object f, Object g, Object h, Object i, Object j,
              Object k, Object l) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    /**
     * Recordings tab (fragment_recordings): a pause, b resume, c root, d empty-state panel, e recording card,
     * f an icon whose click does nothing, g floating-widget switch, h loading spinner, i screenshot, j start button, k timer, l list.
     */
    public static Eh e(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_recordings, null, false);
        return new Eh(root, root.findViewById(R.id.recPause), root.findViewById(R.id.recCard),
                root.findViewById(R.id.recEmptyLayout), root.findViewById(R.id.recResume), root.findViewById(R.id.recIdleIcon),
                root.findViewById(R.id.recServiceSwitch), root.findViewById(R.id.recLoading),
                root.findViewById(R.id.recScreenshot), root.findViewById(R.id.recStartButton),
                root.findViewById(R.id.recTimer), root.findViewById(R.id.recRecyclerView));
    }
}
