package app.callbacks

import androidx.compose.runtime.MutableState

/** Kinds 16 and 17 (the main screen's primary and secondary dialog): switch [state]. */
class ToggleAction(val kind: Int, val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Each call flips the value, so two calls restore it.
        state.value = !state.value
    }
}
