/** Stand-in for androidx DataStore<T> (datastore-core is not served here): its data flow and its atomic updateData. */
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
