/*
 * Collects store updates, writing each emitted snapshot into the store's state.
 */
package app.datastore

class DataStoreObserver(
    val store: Store
) {
    suspend operator fun invoke() {
        store.updates.collect(StoreFlowCollector(0, store))
    }
}
