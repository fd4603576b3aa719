package ads;

/** Stand-in for the mobile-ads SDK's InterstitialAd under a readable name (same thing as g4.a_2). Never created: loads always fail. */
public abstract class InterstitialAd extends g4.a_2 {
}
