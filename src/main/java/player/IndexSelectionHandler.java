package player;

/** Takes the position of the option chosen in a track option list. */
public interface IndexSelectionHandler {
    void onIndexSelected(int index);
}
