package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalterio.ui.MainActivity;

/** The main screen's promoted-app image: opens the store page of the app it currently shows. */
public final class PromoAppClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public PromoAppClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getPromoUrl())));
    }
}
