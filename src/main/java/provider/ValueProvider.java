package provider;

/** Something that supplies one value on request (the application's component). */
public interface ValueProvider {
    Object getValue();
}
