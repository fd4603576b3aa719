package app.player.binding;

/** Marks the component returned by PlayerActivity.generatedComponent(), which ActivityInitAction injects from. */
public interface PlayerActivityInjector {
}
