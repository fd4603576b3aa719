/** Stand-in for androidx DataStore<T> (datastore-core is not served here): its data flow and its atomic updateData. */
package datastore

import flow.DataFlow

interface PreferenceStore {
    val data: DataFlow

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
