package app.prefs.coroutines

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for AndroidX DataStore's MutablePreferences (obfuscated name
 * app.prefs.coroutines.PreferencesState): its map of entries and whether it is committed (frozen).
 * Kotlin, because callers pass committed as a named argument.
 */
class PreferencesState(val map: MutableMap<String, PreferenceEntry<*>>, committed: Boolean) {
    val committed = AtomicBoolean(committed)
}
