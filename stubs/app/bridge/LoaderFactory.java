package app.bridge;

/** Stand-in for Glide's ModelLoaderFactory: build(registry) makes the loader. */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
