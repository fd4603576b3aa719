package result;

/** Stand-in for androidx ActivityResultCallback as the fragment library's result glue names it: onResult = onActivityResult. */
public interface ResultCallback {
    void onResult(Object result);
}
