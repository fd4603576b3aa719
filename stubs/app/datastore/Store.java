package app.datastore;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Stand-in for AndroidX DataStore's SingleProcessDataStore (obfuscated name app.datastore.Store): its update flow (empty here) and current state. */
public class Store {
    public final Flow<Object> updates = FlowKt.emptyFlow();
    public final AtomicReference<Snapshot> state = new AtomicReference<>();
}
