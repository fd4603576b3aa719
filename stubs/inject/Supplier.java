package inject;

/** Stand-in for Firebase's Provider (obfuscated name inject.Supplier): get(). */
public interface Supplier {
    Object get();
}
