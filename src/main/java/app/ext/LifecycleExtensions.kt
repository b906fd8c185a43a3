@file:JvmName("LifecycleExtensions")

package app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.addRepeatingJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] while the owner is at least in [state], again each time it gets there. */
fun LifecycleOwner.launchWhen(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    addRepeatingJob(state, block = block)
