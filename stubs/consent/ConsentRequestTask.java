package consent;

/** Stand-in for the consent SDK's form-request wiring: holds its context provider and flow. */
public class ConsentRequestTask {
    public final ConsentProvider contextProvider;
    public final ConsentFlow flow;

    public ConsentRequestTask(ConsentProvider contextProvider, ConsentFlow flow) {
        this.contextProvider = contextProvider;
        this.flow = flow;
    }
}
