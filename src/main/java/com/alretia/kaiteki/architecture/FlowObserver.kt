/*
 * Lifecycle observer that launches a coroutine in the owner's scope on each start and cancels it
 * on stop. The observer keeps at most one job reference at a time.
 */
package com.alretia.kaiteki.architecture

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlowObserver<T> : DefaultLifecycleObserver {
    private var job: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        job = owner.lifecycleScope.launch {
            // there is no source to collect from, so this fails
            throw NullPointerException()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        job?.cancel()
        // Clearing the reference leaves no cancelled job behind for the next start.
        job = null
    }
}
