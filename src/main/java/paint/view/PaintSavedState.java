/*
 * Carries one int through the view-state Parcel after the superclass's state: writeToParcel
 * appends it after super's data, the Parcel constructor reads it back in the same order, and
 * CREATOR is the entry point Android uses to rebuild it.
 */
package paint.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state holding one int (savedValue): CustomRatingBar keeps its rating in it across
 * recreation.
 */
public class PaintSavedState extends View.BaseSavedState {
    public int savedValue;

    public PaintSavedState(Parcelable superState) {
        super(superState);
    }

    private PaintSavedState(Parcel source) {
        super(source);
        // The int is read after super(source) to match the order in which writeToParcel wrote it.
        this.savedValue = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(savedValue);
    }

    public static final Parcelable.Creator<PaintSavedState> CREATOR = new Parcelable.Creator<PaintSavedState>() {
        @Override
        public PaintSavedState createFromParcel(Parcel source) {
            return new PaintSavedState(source);
        }

        @Override
        public PaintSavedState[] newArray(int size) {
            return new PaintSavedState[size];
        }
    };
}
