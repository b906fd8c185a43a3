@file:JvmName("PropertyKeys")

package app.property

import kotlin.reflect.KProperty

/** The key a delegated preference is stored under: the given key, or else the property's name. */
fun keyOf(key: String?, property: KProperty<*>): String = key ?: property.name
