/** Stand-in for androidx DataStore<T> (datastore-core is not served here): its data flow and its atomic updateData. */
package datastore

import kotlinx.coroutines.flow.Flow

interface PreferenceStore {
    val data: Flow<Any?>

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
