package di;

import android.content.Context;

import app.player.binding.PlayerActivityInjector;

import java.util.function.Supplier;

/**
 * PlayerActivity's component (its generatedComponent()): both providers hand out components over one
 * ModuleComponent, so the session and the subtitle view model share the player and track selector.
 */
public final class ActivityComponentImpl implements PlayerActivityInjector {
    public final Supplier<PlayerComponent> scopedServiceProvider;
    public final Supplier<ActivityComponent> scopedHelperProvider;

    public ActivityComponentImpl(Context context) {
        ModuleComponent moduleComponent = new ModuleComponent(new SingletonComponent(context));
        this.scopedServiceProvider = () -> new PlayerComponent(moduleComponent);
        this.scopedHelperProvider = () -> new ActivityComponent(moduleComponent);
    }
}
