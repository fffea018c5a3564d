package app.ui.message

import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The confirm's first job (ActionThunk kind 11): the purchase. */
class MessageStartJob(val viewModel: MessageViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.purchase()
    }
}

/** The confirm's second job (ActionThunk kind 11): the purchase's answer shows. */
class MessageFollowUpJob(val viewModel: MessageViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shown = true
    }
}

/** Scrolls the message to its end, where the answer shows (ActionThunk kind 10). */
class MessageStateJob(val state: ScrollState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollTo(state.maxValue)
    }
}
