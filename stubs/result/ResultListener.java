package result;

/** Stand-in for a library result callback (obfuscated name result.ResultListener): onResult(value) or onError(failure). */
public interface ResultListener {
    void onResult(Object value);

    void onError(Exception failure);
}
