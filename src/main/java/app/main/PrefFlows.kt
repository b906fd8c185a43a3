@file:JvmName("PrefFlows")

package app.main

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The value stored under [key], read through [reader] with [default] for an absent key: first the
 * current value, then again after each change to that key.
 */
fun <T> observeKey(
    prefs: SharedPreferences,
    key: String,
    default: T,
    reader: (SharedPreferences, String, T) -> T
): Flow<T> = callbackFlow {
    @Suppress("UNCHECKED_CAST")
    val listener = PrefChangeListener(key, this as kotlinx.coroutines.channels.ProducerScope<Any?>, reader as (SharedPreferences, String, Any?) -> Any?, default)
    // Sends the current value before registering, so a collector gets a value even if the key
    // never changes.
    send(reader(prefs, key, default))
    prefs.registerOnSharedPreferenceChangeListener(listener)
    // Keeps the flow open and unregisters once the collector cancels.
    awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}
