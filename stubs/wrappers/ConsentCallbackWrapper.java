package wrappers;

/**
 * Stand-in for the consent SDK's instance factory (wrappers.ConsentCallbackWrapper): a provider of
 * its payload (kind 14 = the context of another wrapper, 15 = a form; 0 = the context itself).
 * The RTSP client's OPTIONS answer shares the name: the one-argument form holds its Public methods.
 */
public class ConsentCallbackWrapper extends consent.ConsentProvider {
    public final int kind;
    public final Object payload;

    public ConsentCallbackWrapper(int kind, Object payload) {
        super(payload);
        this.kind = kind;
        this.payload = payload;
    }

    public ConsentCallbackWrapper(Object payload) {
        this(0, payload);
    }
}
