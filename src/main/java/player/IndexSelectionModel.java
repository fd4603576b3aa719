package player;

import androidx.lifecycle.ViewModel;

/** A view model that takes the position of the option chosen in a track option list. */
public abstract class IndexSelectionModel extends ViewModel {
    public abstract void onIndexSelected(int index);

    public static void onIndexSelected(IndexSelectionModel model, int index) {
        model.onIndexSelected(index);
    }
}
