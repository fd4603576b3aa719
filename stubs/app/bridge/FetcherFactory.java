package app.bridge;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory: buildFetcher(uri) = build(uri), the fetcher for one content uri. */
public interface FetcherFactory {
    DataFetcher<?> buildFetcher(Uri uri);
}
