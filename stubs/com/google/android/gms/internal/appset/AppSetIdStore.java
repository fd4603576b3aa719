package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the AppSet id store: context, and getPreferences(context) = the "app_set_id_storage" preferences. */
public class AppSetIdStore {
    public final Object context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
