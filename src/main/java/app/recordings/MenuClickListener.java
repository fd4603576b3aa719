package app.recordings;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupMenu;

import com.jalterio.R;

import state.RecordingState;

/**
 * One listener class serves three lists. The kind field picks which adapter and holder types owner
 * and holder are cast to: 0 is images, 1 is recordings, and any other value is trimmed videos.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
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
        int i = 0;
        switch (this.kind) {
            case 0:
                ImagesListAdapter imagesListAdapter = (ImagesListAdapter) this.owner;
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) this.holder;
                int imagePosition = this.position;
                Intrinsics.checkNotNullParameter(imagesListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(thumbnailHolder, "$viewHolder");
                // A click within 1000 ms of the last accepted one on the same adapter is dropped,
                // so a fast double tap opens only one popup. The timestamp moves only when a click
                // gets through.
                if (SystemClock.elapsedRealtime() - imagesListAdapter.lastCallTime < 1000) {
                    return;
                }
                imagesListAdapter.lastCallTime = SystemClock.elapsedRealtime();
                PopupMenu popupMenu = new PopupMenu(imagesListAdapter.context, thumbnailHolder.thumbnail, 0, 0, R.style.popup_menu_rounded);
                popupMenu.getMenuInflater().inflate(R.menu.options_menu, popupMenu.getMenu());
                // i is still 0 here. This is the kind that the other branches pass to
                // PopupMenuClickListener as the literals 1 and 2.
                popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(imagesListAdapter, imagePosition, popupMenu, i));
                // Icons are forced on API 29 and later. Older devices show the popup without them.
                if (Build.VERSION.SDK_INT >= 29) {
                    popupMenu.setForceShowIcon(true);
                }
                popupMenu.show();
                // menuShown is set only after show(), in all three branches.
                RecordingState.popupShowing = true;
                return;
            case 1:
                ScreenRecordingAdapter screenRecordingAdapter = (ScreenRecordingAdapter) this.owner;
                RecordingViewHolder videoViewHolder = (RecordingViewHolder) this.holder;
                int recordingPosition = this.position;
                Intrinsics.checkNotNullParameter(screenRecordingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoViewHolder, "$viewHolder");
                if (SystemClock.elapsedRealtime() - screenRecordingAdapter.lastClickTime < 1000) {
                    return;
                }
                screenRecordingAdapter.lastClickTime = SystemClock.elapsedRealtime();
                PopupMenu popupMenu2 = new PopupMenu(screenRecordingAdapter.context, videoViewHolder.moreButton, 0, 0, R.style.popup_menu_rounded);
                popupMenu2.getMenuInflater().inflate(R.menu.recording_item_menu, popupMenu2.getMenu());
                popupMenu2.setOnMenuItemClickListener(new PopupMenuClickListener(screenRecordingAdapter, recordingPosition, popupMenu2, 1));
                if (Build.VERSION.SDK_INT >= 29) {
                    popupMenu2.setForceShowIcon(true);
                }
                popupMenu2.show();
                // Only the recordings branch keeps its popup in a static field. That field always
                // holds the most recent recordings popup, not popups from the other lists.
                ScreenRecordingAdapter.mPopupMenu = popupMenu2;
                RecordingState.popupShowing = true;
                return;
            default:
                TrimmedVideoAdapter trimmedVideoAdapter = (TrimmedVideoAdapter) this.owner;
                TrimmedVideoViewHolder videoViewHolder2 = (TrimmedVideoViewHolder) this.holder;
                int trimmedPosition = this.position;
                Intrinsics.checkNotNullParameter(trimmedVideoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoViewHolder2, "$viewHolder");
                if (SystemClock.elapsedRealtime() - trimmedVideoAdapter.lastClickTime < 1000) {
                    return;
                }
                trimmedVideoAdapter.lastClickTime = SystemClock.elapsedRealtime();
                PopupMenu popupMenu3 = new PopupMenu(trimmedVideoAdapter.context, videoViewHolder2.moreButton, 0, 0, R.style.popup_menu_rounded);
                // Trimmed videos reuse the recordings menu. Only the anchor view and the listener
                // kind differ.
                popupMenu3.getMenuInflater().inflate(R.menu.recording_item_menu, popupMenu3.getMenu());
                popupMenu3.setOnMenuItemClickListener(new PopupMenuClickListener(trimmedVideoAdapter, trimmedPosition, popupMenu3, 2));
                if (Build.VERSION.SDK_INT >= 29) {
                    popupMenu3.setForceShowIcon(true);
                }
                popupMenu3.show();
                RecordingState.popupShowing = true;
                return;
        }
    }
}
