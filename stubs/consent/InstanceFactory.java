package consent;

/**
 * Stand-in for the consent SDK's instance factory: a provider of its payload (kind 14 = the context of another
 * factory, 15 = a form; 0 = the context itself).
 */
public class InstanceFactory extends ConsentProvider {
    public final int kind;
    public final Object payload;

    public InstanceFactory(int kind, Object payload) {
        super(payload);
        this.kind = kind;
        this.payload = payload;
    }
}
