package app.ext.android.lifecycle.savedstate

import androidx.lifecycle.SavedStateHandle
import app.savedstate.SavedStateProperty
import kotlin.properties.ReadWriteProperty

/** A property kept in the saved state under [key], or under the property's name. */
@Suppress("UNCHECKED_CAST")
fun <T> SavedStateHandle.delegate(key: String? = null): ReadWriteProperty<Any, T> =
    SavedStateProperty(key, this) as ReadWriteProperty<Any, T>
