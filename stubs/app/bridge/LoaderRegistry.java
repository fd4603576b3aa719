package app.bridge;

/** Stand-in for Glide's MultiModelLoaderFactory (the registry a ModelLoaderFactory builds its loader from). */
public interface LoaderRegistry {
}
