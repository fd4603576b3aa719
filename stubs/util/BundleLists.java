package util;

import android.os.Bundle;

import bundling.BundleCreator;

import collect.ArrayFixedList;
import collect.FixedList;

import java.util.List;

/** Stand-in for ExoPlayer's BundleableUtil (obfuscated name util.BundleLists): fromBundleList rebuilds each value in order. */
public final class BundleLists {
    private BundleLists() {
    }

    public static FixedList fromBundleList(BundleCreator creator, List bundles) {
        Object[] values = new Object[bundles.size()];
        for (int index = 0; index < values.length; index++) {
            values[index] = creator.fromBundle((Bundle) bundles.get(index));
        }
        return new ArrayFixedList(values);
    }
}
