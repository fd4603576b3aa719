package Z7;

import java.util.concurrent.CancellationException;

/** Stand-in for kotlinx.coroutines' internal AbortFlowException (obfuscated name Z7.a_2): ends a collection early; owner = the collector that threw it. */
public class a_2 extends CancellationException {
    public final Object owner;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
