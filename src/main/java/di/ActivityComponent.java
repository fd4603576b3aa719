package di;

/** What PlayerViewModelFactory kind 1 builds the PlaylistViewModel from (PlayerActivity.scopedHelper). */
public final class ActivityComponent {
    public final ModuleComponent moduleComponent;

    public ActivityComponent(ModuleComponent moduleComponent) {
        this.moduleComponent = moduleComponent;
    }
}
