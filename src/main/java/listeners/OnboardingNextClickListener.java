/*
 * Moves the onboarding pager forward one page per tap; once the last page is showing, a tap opens
 * the permissions screen and finishes onboarding, so Back doesn't return to it.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalterio.ui.OnBoarding;
import com.jalterio.ui.StartPermissionsActivity;

/** The onboarding "next" text: the next page, and after the last one the permissions screen. */
public final class OnboardingNextClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBoarding activity;

    public OnboardingNextClickListener(int kind, OnBoarding activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewPager pager = (ViewPager) activity.binding.idViewPager;
        // With three pages, items 0 and 1 advance, while at item 2 the test 2 < 2 fails and the
        // else branch runs.
        if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            activity.startActivity(new Intent(activity, StartPermissionsActivity.class));
            activity.finish();
        }
    }
}
