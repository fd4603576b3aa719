/** The kotlinx.coroutines FlowCollector under the name the merged library glue uses (collects untyped values). */
package flow

typealias DataCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
