package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow, handing each value to the action
fun collectAction(
    flow: Flow<Any?>,
    action: (Any?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    flow.collect(FunctionWrapper(0, action))
}
