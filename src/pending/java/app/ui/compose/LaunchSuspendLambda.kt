package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Runs the collection on the main dispatcher
fun collectActionOnMain(
    flow: Flow<Any?>,
    action: (Any?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main.immediate, collectAction(flow, action))
}
