package player;

import androidx.lifecycle.X_2;
import androidx.lifecycle.Z_2;

import di.ActivityComponent;
import di.ModuleComponent;
import di.PlayerComponent;

import engine.PlayerDependencies;

import model.PlayerParams;

import tracks.TrackSelectorProvider;

import java.io.Serializable;
import java.util.List;

/**
 * kind 0 builds a PlayerSession from a PlayerComponent and PlayerParams args. Any other kind
 * builds a PlaylistViewModel from an ActivityComponent and a List. component and args must match
 * kind, or the casts fail.
 */
public final class PlayerViewModelFactory implements Z_2 {
    public final int kind;

    public final Object component;
    public final Object args;

    @Override
    public final X_2 b(Class modelClass) {
        switch (this.kind) {
            case 0:
                PlayerDependencies playerDependencies = (PlayerDependencies) ((PlayerComponent) this.component).moduleComponent.singletonComponent.playerDependenciesProvider.get();
                return new PlayerSession((PlayerParams) this.args, playerDependencies);
            default:
                ModuleComponent moduleComponent = ((ActivityComponent) this.component).moduleComponent;
                TrackSelectorProvider trackSelectorProvider = (TrackSelectorProvider) moduleComponent.singletonComponent.trackSelectorProvider.get();
                PlayerDependencies dependencies = (PlayerDependencies) moduleComponent.singletonComponent.playerDependenciesProvider.get();
                return new PlaylistViewModel((List) this.args, trackSelectorProvider, dependencies);
        }
    }

    public PlayerViewModelFactory(int kind, Serializable args, Object component) {
        this.kind = kind;
        this.component = component;
        this.args = args;
    }
}
