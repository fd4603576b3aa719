package consent;

/** Stand-in for the consent SDK's store of consent state: manager = the SDK component. */
public class ConsentStore {
    public final ConsentManager manager;

    public ConsentStore(ConsentManager manager) {
        this.manager = manager;
    }
}
