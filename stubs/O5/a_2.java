package O5;

import android.content.Context;

import b4.C0_2;

/** Stand-in for the mobile-ads SDK's task runnable (obfuscated name O5.a_2) for the kind the app uses: 29 = initialise (first = b4.C0_2, second = the context). */
public final class a_2 implements Runnable {
    private final Object first;
    private final int kind;
    private final Object second;

    public a_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind != 29) {
            throw new IllegalStateException("O5.a_2 kind " + kind + " is not rebuilt");
        }
        ((C0_2) first).n((Context) second);
    }
}
