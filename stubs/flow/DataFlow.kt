/** The kotlinx.coroutines Flow under the name the merged library glue uses (a flow of untyped values). */
package flow

typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
