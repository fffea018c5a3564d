/*
 * Shows the support message: a title that says whether premium is bought and, while it is not, a
 * button that runs the purchase action. After a purchase it also shows the purchase's answer with
 * an OK button. The paid state comes from the view model's isPro flow, collected as state. The
 * view model's shown and purchased flags are snapshot state, so changing them recomposes the part
 * that reads them. MessageScreen forwards its composer and changed mask to the stored content
 * lambda.
 */
package app.ui.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.goodtime.ui.ActionThunk
import app.navigation.ComposeLambda
import app.ui.compose.ActionRunnable
import com.apps.adrcotfas.goodtime.R

/**
 * The support message, in the compiled shape its restart lambda (MultiLambda kind 4) calls: whether
 * premium is bought and, while it is not, the button that buys it and the purchase's answer.
 */
fun MessageScreen(viewModel: MessageViewModel, composer: Composer, changed: Int) {
    (messageContent as ComposableLambda).invoke(viewModel, composer, changed)
}

/**
 * Kept as a value so that MessageScreen can invoke it as a ComposableLambda with an explicit
 * composer and changed mask.
 */
@Suppress("UNCHECKED_CAST")
private val messageContent: @Composable (MessageViewModel) -> Unit = { viewModel ->
    val isPro by viewModel.isPro.collectAsState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.frame_support_message))
        // collectAsState recomposes this title whenever config.isPro emits, so the paid text
        // replaces the unpaid one without further calls.
        Text(stringResource(if (isPro) R.string.frame_premium_paid else R.string.frame_premium_unpaid), style = MaterialTheme.typography.titleMedium)
        // Once isPro turns true, the buy button leaves the composition, but the answer block below
        // can still show.
        if (!isPro) {
            // Confirming buys (then shows the answer) and scrolls the answer into view.
            val confirm = remember(viewModel, scope, scrollState) { ActionThunk(11, viewModel, ActionThunk(10, scope, scrollState)) }
            // confirm is remembered on viewModel, scope and scrollState, so it is rebuilt only
            // when one of these changes, not on each recomposition.
            Button(onClick = { confirm() }) {
                // Drawn ahead of the label in the button's row, with the current composer and a
                // changed mask of 0.
                ComposeLambda(1, context).invoke(currentComposer, 0)
                Text(stringResource(R.string.unlock_premium), Modifier.padding(start = 8.dp))
            }
        }
        // Reading shown here subscribes this block to it, so setting shown to true in the view
        // model makes the answer appear.
        if (viewModel.shown) {
            // Both null (no purchase yet) and false give the not-done text; only true gives the
            // done text.
            Text(stringResource(if (viewModel.purchased == true) R.string.frame_purchase_done else R.string.frame_purchase_not_done))
            TextButton(onClick = { ActionRunnable(2, viewModel, null, null, true).invoke() }) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
