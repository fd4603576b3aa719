/*
 * Holds six wiring parts, set once in the constructor; no code in this class reads or uses them.
 */
package consent;

/** Stand-in for the consent SDK's form-flow wiring: holds its parts (context, providers, config, result holder, executor). */
public class ConsentFlow {
    public final InstanceFactory context;
    public final ConsentProvider contextProvider;
    public final ConsentProvider storeProvider;
    public final ConsentConfig config;
    public final ConsentResultHolder resultHolder;
    public final ConsentProvider executor;

    public ConsentFlow(InstanceFactory context, ConsentProvider contextProvider, ConsentProvider storeProvider,
                       ConsentConfig config, ConsentResultHolder resultHolder, ConsentProvider executor) {
        this.context = context;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.config = config;
        this.resultHolder = resultHolder;
        this.executor = executor;
    }
}
