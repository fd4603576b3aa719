package com.bumptech.glide;

/**
 * RequestManager's package-private lifecycle (short name c in the obfuscated build); this class sits in Glide's package to reach it.
 */
public final class RequestManagerInternals {
    private RequestManagerInternals() {
    }

    public static com.bumptech.glide.manager.Lifecycle lifecycle(RequestManager requestManager) {
        return requestManager.lifecycle;
    }
}
