package app.bridge;

/** Stand-in for Glide's UriLoader: the loader for content uris, which gets its fetchers from the factory it was built with. */
public class UriLoader implements Loader {
    public final FetcherFactory factory;

    public UriLoader(FetcherFactory factory) {
        this.factory = factory;
    }
}
