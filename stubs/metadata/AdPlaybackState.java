package metadata;

/** Stand-in for ExoPlayer's IcyHeaders as a progressive period holds it (obfuscated name metadata.AdPlaybackState). */
public class AdPlaybackState {
}
