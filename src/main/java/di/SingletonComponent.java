package di;

import android.content.Context;

import engine.PlayerDependencies;

import java.util.function.Supplier;

import tracks.TrackSelectorProvider;

/**
 * Dependency graph of the player screen: one TrackSelectorProvider and one PlayerDependencies (built on it),
 * handed out by the providers to every view model made for the same screen.
 */
public final class SingletonComponent {
    public final Supplier<TrackSelectorProvider> trackSelectorProvider;
    public final Supplier<PlayerDependencies> playerDependenciesProvider;

    public SingletonComponent(Context context) {
        TrackSelectorProvider trackSelector = new TrackSelectorProvider(context);
        PlayerDependencies playerDependencies = new PlayerDependencies(trackSelector);
        this.trackSelectorProvider = () -> trackSelector;
        this.playerDependenciesProvider = () -> playerDependencies;
    }
}
