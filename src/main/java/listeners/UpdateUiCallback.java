package listeners;

/** A list screen that switches to its empty state once its last row is deleted. */
public interface UpdateUiCallback {
    void updateUi();
}
