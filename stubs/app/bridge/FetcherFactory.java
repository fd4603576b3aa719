package app.bridge;

import android.net.Uri;

/** Stand-in for Glide's UriLoader.LocalUriFetcherFactory: buildFetcher(uri) = build(uri), the fetcher for one content uri. */
public interface FetcherFactory {
    com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri);
}
