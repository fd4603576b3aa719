/*
 * Immutable value describing one selectable track row: its title, position, selected flag and
 * click callback. equals, hashCode and toString all cover the four fields, so two entries match
 * only when their callbacks also compare equal.
 */
package app.media.tracks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TrackEntity {

    public final String title;
    public final int index;
    public final boolean selected;
    public final Function1 onItemClick;

    public TrackEntity(String title, int index, boolean selected, Function1 onItemClick) {
        // Only the title is checked for null here. hashCode calls onItemClick.hashCode(), so
        // hashing requires a non-null callback.
        Intrinsics.checkNotNullParameter(title, "title");

        this.title = title;
        this.index = index;
        this.selected = selected;
        this.onItemClick = onItemClick;
    }

    @Override
    public final boolean equals(Object other) {
        // When both references are the same object, the field checks are skipped and the result is
        // true.
        if (this != other) {
            if (!(other instanceof TrackEntity)) {
                return false;
            }
            TrackEntity trackEntity = (TrackEntity) other;
            if (!Intrinsics.areEqual(this.title, trackEntity.title)) {
                return false;
            }
            if (this.index != trackEntity.index) {
                return false;
            }
            if (this.selected != trackEntity.selected) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onItemClick, trackEntity.onItemClick)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {

        return "TrackEntity(title=" + this.title + ", index=" + this.index + ", isSelected=" + this.selected + ", onItemClick=" + this.onItemClick + ")";
    }

    @Override
    public final int hashCode() {

        // Folds the field hashes with the multiplier 31 in the order title, index, selected,
        // onItemClick. It uses the same fields as equals, so equal entries hash alike.
        return this.onItemClick.hashCode() + (Boolean.hashCode(this.selected) + ((Integer.hashCode(this.index) + (this.title.hashCode() * 31)) * 31)) * 31;
    }
}
