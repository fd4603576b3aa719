package holders;

/** Stand-in for a library holder of one component (obfuscated name holders.ComponentHolder). */
public class ComponentHolder {
    public final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }
}
