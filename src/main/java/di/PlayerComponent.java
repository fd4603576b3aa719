package di;

/** What PlayerViewModelFactory kind 0 builds the PlayerSession from (PlayerActivity.scopedService). */
public final class PlayerComponent {
    public final ModuleComponent moduleComponent;

    public PlayerComponent(ModuleComponent moduleComponent) {
        this.moduleComponent = moduleComponent;
    }
}
