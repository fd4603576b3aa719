package util;

import android.os.Bundle;

import bundling.BundleCreator;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Stand-in for ExoPlayer's BundleableUtil (obfuscated name util.BundleLists): fromBundleList rebuilds each value in order. */
public final class BundleLists {
    private BundleLists() {
    }

    public static ImmutableList fromBundleList(BundleCreator creator, List bundles) {
        ImmutableList.Builder values = ImmutableList.builder();
        for (int index = 0; index < bundles.size(); index++) {
            values.add(creator.fromBundle((Bundle) bundles.get(index)));
        }
        return values.build();
    }
}
