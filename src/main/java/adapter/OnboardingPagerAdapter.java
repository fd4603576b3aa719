/*
 * Supplies a ViewPager with one ImageView per drawable id in images, created when a page is needed
 * and removed when it is dropped. The page view is itself the key object returned by
 * instantiateItem, which is why isViewFromObject compares by identity.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/** The onboarding pages: one full-size image each. */
public final class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * Both fields must be assigned before the pager queries the adapter, since getCount reads
     * images.length and instantiateItem needs context.
     */
    public Context context;
    public int[] images;

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(images[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
