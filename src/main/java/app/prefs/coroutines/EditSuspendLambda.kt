/*
 * Runs block on the given state, then sets committed on the state block returns.
 */
package app.prefs.coroutines

suspend fun editSuspendLambda(
    state: PreferencesState,
    block: suspend (PreferencesState) -> PreferencesState
): PreferencesState {
    val newState = block(state)
    newState.committed.set(true)
    return newState
}
