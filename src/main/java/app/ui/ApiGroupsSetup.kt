/*
 * Collects the fragment's paging flow indefinitely, forwarding each emitted page to
 * collectApiGroupState.
 */
package app.ui

import com.alretia.appchecker.ui.FragApiGroups
import kotlinx.coroutines.flow.collect

suspend fun setupApiGroups(fragment: FragApiGroups) {
    fragment.getViewModel().page.collect { state ->
        collectApiGroupState(fragment, state)
    }
}
