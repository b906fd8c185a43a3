/*
 * Stand-in for addRepeatingJob of lifecycle-runtime-ktx 2.4.0-alpha01, which no served version
 * has: it hands on to repeatOnLifecycle, which replaced it.
 */
@file:JvmName("AddRepeatingJob")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Runs [block] each time the lifecycle reaches [state] and cancels it when it falls below. */
fun LifecycleOwner.addRepeatingJob(
    state: Lifecycle.State,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(coroutineContext) { repeatOnLifecycle(state, block) }
