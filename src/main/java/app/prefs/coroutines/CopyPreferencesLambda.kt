package app.prefs.coroutines

import java.util.Collections

suspend fun copyPreferencesLambda(
    prefs: PreferencesState,
    block: suspend (PreferencesState) -> Unit
): PreferencesState {
    // Create a modifiable copy of the map
    val originalMap: Map<String, PreferenceEntry<*>> = prefs.map
    val unmodifiableMap: Map<String, PreferenceEntry<*>> = Collections.unmodifiableMap(originalMap)
    // A shallow copy: adding or removing keys here leaves originalMap unchanged, but the entry
    // objects themselves are shared.
    val copiedMap: MutableMap<String, PreferenceEntry<*>> = LinkedHashMap(unmodifiableMap)

    // Create a new PreferencesState with the map and set committed to false
    val newState = PreferencesState(copiedMap, committed = false)

    // Apply lambda to the copied map
    block(newState)

    // Return the modified PreferencesState
    return newState
}
