package app.bridge;

/** Stand-in for Glide's ModelLoader (the loader a LoaderFactory builds). */
public interface Loader {
}
