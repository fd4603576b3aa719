package databinding;

/** View binding of the onboarding screen (activity_onboarding), filled by OnBoarding.onCreate. */
public final class OnboardingBinding {
    public Object root;
    public Object nextStep;
    public Object idViewPager;
    public Object adContainer;
    public Object imageView;
    public Object templateView;
    public Object skeletonLayout;
}
