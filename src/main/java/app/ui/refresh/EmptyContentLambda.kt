/*
 * Supplies composable box content that draws nothing.
 */
package app.ui.refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object EmptyContentLambda {
    fun invoke(): @Composable BoxScope.() -> Unit {
        return {}
    }
}
