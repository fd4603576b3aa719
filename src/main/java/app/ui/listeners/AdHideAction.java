/*
 * Hides an ad slot on the SelectLanguage screen when its ad fails to load. A caseId of 0 hides the
 * small native template and its layout, and any other value hides the large template and its
 * layout.
 */
package app.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalterio.ui.SelectLanguage;

public final class AdHideAction extends AdListener {
    /**
     * Slot selector fixed at construction. Only 0 picks the small slot, so every other value,
     * negative ones included, hides the large one.
     */
    public final int caseId;
    public final SelectLanguage activity;

    public AdHideAction(SelectLanguage activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (this.caseId) {
            case 0:
                SelectLanguage activity = this.activity;
                ((TemplateView) activity.getLanguageBinding().nativeTemplate).setVisibility(View.GONE);
                ((ConstraintLayout) activity.getLanguageBinding().smallAdLayout).setVisibility(View.GONE);
                break;
            default:
                SelectLanguage activity2 = this.activity;
                ((TemplateView) activity2.getLanguageBinding().nativeTemplateLarge).setVisibility(View.GONE);
                ((ConstraintLayout) activity2.getLanguageBinding().largeAdLayout).setVisibility(View.GONE);
                break;
        }
    }
}
