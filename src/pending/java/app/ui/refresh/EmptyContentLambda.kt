package app.ui.refresh

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable

object EmptyContentLambda {
    /**
     * Returns a new empty lambda on each call.
     */
    fun invoke(): @Composable a_2.() -> Unit {
        return {}
    }
}
