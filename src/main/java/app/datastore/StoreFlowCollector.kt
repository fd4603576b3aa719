package app.datastore

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Behaviour is picked by kind: 0 stores each snapshot into a Store, 1 keeps the first value in a
 * Ref box, any other kind unwraps a DataStore State.
 */
class StoreFlowCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {

        when (kind) {
            0 -> {
                val snapshot = value as Snapshot
                (target as Store).state.set(snapshot)
                return
            }
            1 -> {
                // Keeps the emitted value and stops the collection.
                val box = target as Ref.ObjectRef<Any?>
                box.element = value
                // Collection ends by throwing rather than returning, and this collector is passed
                // into the thrown value.
                throw Z7.a_2(this)
            }
            else -> {
                val result = value as State
                // Only Data forwards its value downstream; every other variant ends the
                // collection with an exception.
                when (result) {
                    is Final -> throw result.finalException
                    is ReadException -> throw result.readException
                    is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            .toString()
                    )
                    is Data -> (target as FlowCollector<Any>).emit(result.value)
                }
            }
        }
    }
}
