/*
 * Rebinds the details views on every app flow emission; a null emission makes bindAppDetails
 * navigate up.
 */
package app.ui

import app.databinding.ActionsBinding
import com.alretia.appchecker.ui.FragAppDetails
import kotlinx.coroutines.flow.collect

suspend fun setupAppDetails(fragment: FragAppDetails, binding: ActionsBinding) {
    fragment.appDetailsViewModel.appFlow.collect { app ->
        bindAppDetails(fragment, binding, app)
    }
}
