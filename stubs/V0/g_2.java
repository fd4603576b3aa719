package V0;

import androidx.viewpager.widget.ViewPager;

/** AndroidX under an obfuscated name: ViewPager.OnPageChangeListener, a = onPageSelected. */
public interface g_2 extends ViewPager.OnPageChangeListener {
    void a(int position);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
