package app.ui.actions

import androidx.compose.runtime.Composable

/** A piece of the screen that draws itself when invoked (NumberField is one). */
interface ComposableSlot {
    @Composable
    fun invoke()
}
