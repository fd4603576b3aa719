package di;

/** Gives the player screen's components their SingletonComponent. */
public final class ModuleComponent {
    public final SingletonComponent singletonComponent;

    public ModuleComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
