/*
 * Holds reusable Compose lambdas for a button's RowScope content slot. The ok variants show the
 * platform's localized OK string, and the cancel variants show its Cancel string, so no app
 * resources are needed. The numbered variants draw the same text as the unnumbered ones.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonContent {
    val okButton: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
    val cancelButton: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    val okButton2: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
    val cancelButton2: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    val okButton3: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
    val cancelButton3: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    val okButton4: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
    val cancelButton4: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    val okButton5: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
    /**
     * Passing this adds no children to the row, giving a button with no label.
     */
    val emptyContent: @Composable RowScope.() -> Unit = {}
}
