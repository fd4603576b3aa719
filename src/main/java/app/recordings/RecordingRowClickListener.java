/*
 * Handles taps on a screen-recording row. Kind 0 shares the recording at the stored position
 * through ScreenRecordingAdapter.shareVideo, and any other kind plays it through the adapter's
 * itemClickListener. Both paths use the adapter's lastClickTime, so a second tap within 1000 ms of
 * any accepted tap on that adapter is ignored, including a tap that opened a row menu.
 */
package app.recordings;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

public final class RecordingRowClickListener implements View.OnClickListener {
    public final int kind;
    public final ScreenRecordingAdapter adapter;
    public final int position;

    public RecordingRowClickListener(ScreenRecordingAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ScreenRecordingAdapter screenRecordingAdapter = this.adapter;
                int sharePosition = this.position;
                Intrinsics.checkNotNullParameter(screenRecordingAdapter, "this$0");
                if (SystemClock.elapsedRealtime() - screenRecordingAdapter.lastClickTime < 1000) {
                    return;
                }
                // The time is stored before the call, so the one-second window starts even if the
                // action then throws.
                screenRecordingAdapter.lastClickTime = SystemClock.elapsedRealtime();
                screenRecordingAdapter.shareVideo(sharePosition);
                return;
            default:
                ScreenRecordingAdapter clickedAdapter = this.adapter;
                int clickedPosition = this.position;
                Intrinsics.checkNotNullParameter(clickedAdapter, "this$0");
                if (SystemClock.elapsedRealtime() - clickedAdapter.lastClickTime < 1000) {
                    return;
                }
                clickedAdapter.lastClickTime = SystemClock.elapsedRealtime();
                clickedAdapter.itemClickListener.playVideo(clickedPosition);
                return;
        }
    }
}
