package inject;

/** Stand-in for Firebase's Deferred.DeferredHandler (obfuscated name inject.ProviderListener): onProvided(provider). */
public interface ProviderListener {
    void onProvided(Supplier supplier);
}
