/*
 * Updates the onboarding screen's bottom image and native ad views as the ViewPager changes page.
 * Page 1 sets a gray corner shape and decides from connectivity, remote config and the global
 * adShowing flag whether the ad appears. Page 0 restores the other shape and hides the ad views.
 * Every other page only sets the gray shape and leaves the ad views as they were.
 */
package app.ui.listeners

import androidx.viewpager.widget.ViewPager
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.ads.nativetemplates.TemplateView
import com.jalterio.Applications
import com.jalterio.R
import com.jalterio.ui.OnBoarding

class OnboardingAdStateListener(private val activity: OnBoarding) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        when(position) {
            1 -> {
                (activity.binding.imageView as ImageView).setImageResource(R.drawable.shape_bottom_corner_gray_square_onboarding)
                try {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                    // A missing active network counts as not connected; a network that is still
                    // connecting counts as connected.
                    val isConnected = (activeNetwork != null) && activeNetwork.isConnectedOrConnecting

                    // adContainer and templateView are shown and skeletonLayout is hidden only when connected, onboardingNative is
                    // not hidden and no ad is showing. Any exception, including a null remoteData,
                    // hides adContainer.
                    if ( (isConnected && !Applications.remoteData!!.onboardingNative.hide) && !Applications.adShowing)
                    {
                        (activity.binding.adContainer as ConstraintLayout).visibility = View.VISIBLE
                        (activity.binding.templateView as TemplateView).visibility = View.VISIBLE
                        (activity.binding.skeletonLayout as SkeletonRelativeLayout).visibility = View.GONE
                    } else {
                        (activity.binding.adContainer as ConstraintLayout).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    (activity.binding.adContainer as ConstraintLayout).visibility = View.GONE
                }
            }
            // Returning to page 0 hides the template and skeleton, so the ad views only become
            // visible again when page 1 is selected.
            0 -> {
                // Here adContainer becomes INVISIBLE rather than GONE, so it keeps its layout space.
                // Exceptions are ignored.
                try {
                    (activity.binding.adContainer as ConstraintLayout).visibility = View.INVISIBLE
                    (activity.binding.templateView as TemplateView).visibility = View.GONE
                    (activity.binding.skeletonLayout as SkeletonRelativeLayout).visibility = View.GONE
                    (activity.binding.imageView as ImageView).setImageResource(R.drawable.shape_bottom_corner_square_onboarding)
                } catch (e: Exception) {}
            }
            else -> {
                (activity.binding.imageView as ImageView).setImageResource(R.drawable.shape_bottom_corner_gray_square_onboarding)
            }
        }
    }
}
