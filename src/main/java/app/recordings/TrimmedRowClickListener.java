/*
 * Handles clicks on a trimmed-video row: type 0 shares the row's file through the adapter, and any
 * other type asks the adapter's item callback to play it. Both types read and update the adapter's
 * single lastClickTime, so a click on either target also blocks the other for a second.
 */
package app.recordings;

import android.os.SystemClock;
import android.view.View;

public final class TrimmedRowClickListener implements View.OnClickListener {
    public final int type;
    public final TrimmedVideoAdapter adapter;
    public final int position;

    public TrimmedRowClickListener(TrimmedVideoAdapter adapter, int position, int type) {

        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Clicks within one second of the previous one are ignored
        switch (this.type) {
            case 0:
                // For example, a share click at 5000 ms updates the stamp; a row click at 5800 ms
                // is then dropped, while one at 6000 ms goes through.
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime();
                    adapter.shareVideo(position);
                    return;
                }
                return;

            default:
                if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.elapsedRealtime();
                    adapter.itemClickListener.playVideo(position);
                    return;
                }
                return;
        }
    }
}
