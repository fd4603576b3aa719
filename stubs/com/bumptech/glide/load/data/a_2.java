package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Glide's local-uri fetchers under their merged short name a_2, handing on to the real ones. Kind
 * picks the data, in the order of Glide's UriLoader factories: 0 stream, 1 parcel file descriptor
 * (the kind the code builds, from UriLoader.FileDescriptorFactory), other kinds asset file descriptor.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class a_2 implements e_2 {
    private final DataFetcher fetcher;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        if (kind == 0) {
            fetcher = new StreamLocalUriFetcher(contentResolver, uri);
        } else if (kind == 1) {
            fetcher = new FileDescriptorLocalUriFetcher(contentResolver, uri);
        } else {
            fetcher = new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        fetcher.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return fetcher.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return fetcher.getDataSource();
    }
}
