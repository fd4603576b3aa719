/*
 * Opens the overflow popup for a row of one of three lists: images (kind 0), screen recordings
 * (kind 1) or trimmed videos (any other kind). Each branch drops a tap that comes within one
 * second of the adapter's last accepted tap and records the new time. It then inflates the list's
 * menu anchored on the row's button and wires a PopupMenuClickListener carrying the same adapter,
 * position and kind. Finally it shows the popup and sets RecordingState.popupShowing.
 */
package app.recordings;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupMenu;

import com.jalterio.R;

import state.RecordingState;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * onClick casts owner by kind to ImagesListAdapter, ScreenRecordingAdapter or
     * TrimmedVideoAdapter, and holder to the matching row holder; a mismatch throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object holder;
    public final int position;

    public MenuClickListener(Object owner, Object holder, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImagesListAdapter imagesListAdapter = (ImagesListAdapter) this.owner;
                ImageRowHolder imageHolder = (ImageRowHolder) this.holder;
                int imagePosition = this.position;
                Intrinsics.checkNotNullParameter(imagesListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imageHolder, "$viewHolder");
                // The debounce uses elapsedRealtime, which keeps counting in deep sleep and
                // ignores wall-clock changes. Example: last tap at 5000 ms and next at 5600 ms
                // gives 600 < 1000, so it is ignored; a tap at 6100 ms opens the menu.
                if (SystemClock.elapsedRealtime() - imagesListAdapter.lastClickTime < 1000) {
                    return;
                }
                imagesListAdapter.lastClickTime = SystemClock.elapsedRealtime();
                // Zero gravity and default style attribute, with the rounded popup style as the
                // style resource.
                PopupMenu popupMenu = new PopupMenu(imagesListAdapter.context, imageHolder.menuButton, 0, 0, R.style.popup_menu_rounded);
                popupMenu.getMenuInflater().inflate(R.menu.options_menu, popupMenu.getMenu());
                // Kind 0 here; the other branches pass 1 and 2 to PopupMenuClickListener.
                popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(imagesListAdapter, imagePosition, popupMenu, 0));
                // Icons are forced on API 29 and later. Older devices show the popup without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popupMenu.setForceShowIcon(true);
                }
                popupMenu.show();
                // popupShowing is set only after show(), in all three branches.
                RecordingState.popupShowing = true;
                return;
            case 1:
                ScreenRecordingAdapter screenRecordingAdapter = (ScreenRecordingAdapter) this.owner;
                RecordingViewHolder recordingHolder = (RecordingViewHolder) this.holder;
                int recordingPosition = this.position;
                Intrinsics.checkNotNullParameter(screenRecordingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(recordingHolder, "$viewHolder");
                // lastClickTime lives on the adapter, so it is shared with
                // RecordingRowClickListener: a share or play tap within a second of opening this
                // menu is dropped, and the other way round.
                if (SystemClock.elapsedRealtime() - screenRecordingAdapter.lastClickTime < 1000) {
                    return;
                }
                screenRecordingAdapter.lastClickTime = SystemClock.elapsedRealtime();
                PopupMenu popupMenu2 = new PopupMenu(screenRecordingAdapter.context, recordingHolder.moreButton, 0, 0, R.style.popup_menu_rounded);
                // Recordings and trimmed videos share one menu resource; the images list uses its
                // own.
                popupMenu2.getMenuInflater().inflate(R.menu.recording_item_menu, popupMenu2.getMenu());
                popupMenu2.setOnMenuItemClickListener(new PopupMenuClickListener(screenRecordingAdapter, recordingPosition, popupMenu2, 1));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popupMenu2.setForceShowIcon(true);
                }
                popupMenu2.show();
                // Only this branch keeps the shown popup in the static
                // ScreenRecordingAdapter.lastPopupMenu; the image and trimmed popups are not
                // stored there.
                ScreenRecordingAdapter.lastPopupMenu = popupMenu2;
                RecordingState.popupShowing = true;
                return;
            default:
                TrimmedVideoAdapter trimmedVideoAdapter = (TrimmedVideoAdapter) this.owner;
                TrimmedVideoViewHolder trimmedHolder = (TrimmedVideoViewHolder) this.holder;
                int trimmedPosition = this.position;
                Intrinsics.checkNotNullParameter(trimmedVideoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(trimmedHolder, "$viewHolder");
                if (SystemClock.elapsedRealtime() - trimmedVideoAdapter.lastClickTime < 1000) {
                    return;
                }
                trimmedVideoAdapter.lastClickTime = SystemClock.elapsedRealtime();
                PopupMenu popupMenu3 = new PopupMenu(trimmedVideoAdapter.context, trimmedHolder.moreButton, 0, 0, R.style.popup_menu_rounded);
                popupMenu3.getMenuInflater().inflate(R.menu.recording_item_menu, popupMenu3.getMenu());
                popupMenu3.setOnMenuItemClickListener(new PopupMenuClickListener(trimmedVideoAdapter, trimmedPosition, popupMenu3, 2));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    popupMenu3.setForceShowIcon(true);
                }
                popupMenu3.show();
                RecordingState.popupShowing = true;
                return;
        }
    }
}
