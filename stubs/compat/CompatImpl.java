package compat;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Two library pieces merged under one name: androidx.core's InputContentInfoCompat base impl (the
 * input content's uris and description, before API 25) and lifecycle's ViewModelProviderImpl
 * (getViewModel(class, key) goes through the real ViewModelProvider over the store, factory and extras).
 */
public class CompatImpl {
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;
    public ViewModelStore store;
    public ViewModelProvider.Factory factory;
    public CreationExtras extras;

    public CompatImpl(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public CompatImpl(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ViewModel getViewModel(KClass<?> modelClass, String key) {
        Class<ViewModel> type = (Class) JvmClassMappingKt.getJavaClass(modelClass);
        return new ViewModelProvider(store, factory, extras).get(key, type);
    }
}
