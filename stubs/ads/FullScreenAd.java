package ads;

/** Stand-in for the mobile-ads SDK's common type of full-screen ads (g4.a_2 interstitials are FullScreenAds). */
public abstract class FullScreenAd {
}
