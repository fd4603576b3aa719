/*
 * Creates one of two view models, chosen only by kind; modelClass is not consulted. Kind 0 builds
 * a PlayerSession from PlayerParams and the player dependencies reached through a PlayerComponent.
 * Any other kind builds a PlaylistViewModel from a list, the track selector provider and the
 * player dependencies reached through an ActivityComponent. Component and args are stored untyped
 * and cast in create, so they must match kind.
 */
package player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import di.ActivityComponent;
import di.ModuleComponent;
import di.PlayerComponent;

import engine.PlayerDependencies;

import tracks.TrackSelectorProvider;

import java.io.Serializable;
import java.util.List;

public final class PlayerViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public final Object component;
    public final Object args;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        switch (this.kind) {
            case 0:
                PlayerDependencies playerDependencies = (PlayerDependencies) ((PlayerComponent) this.component).moduleComponent.singletonComponent.playerDependenciesProvider.get();
                return (T) new PlayerSession((PlayerParams) this.args, playerDependencies);
            // Every kind except 0 lands here, for example 1 or 7.
            default:
                ModuleComponent moduleComponent = ((ActivityComponent) this.component).moduleComponent;
                TrackSelectorProvider trackSelectorProvider = (TrackSelectorProvider) moduleComponent.singletonComponent.trackSelectorProvider.get();
                PlayerDependencies dependencies = (PlayerDependencies) moduleComponent.singletonComponent.playerDependenciesProvider.get();
                return (T) new PlaylistViewModel((List) this.args, trackSelectorProvider, dependencies);
        }
    }

    /**
     * The parameter order differs from the field order: args comes second and component third.
     */
    public PlayerViewModelFactory(int kind, Serializable args, Object component) {
        this.kind = kind;
        this.component = component;
        this.args = args;
    }
}
