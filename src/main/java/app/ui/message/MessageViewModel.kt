package app.ui.message

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import app.navigation.ActivityHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * The support screen's message: whether premium is bought, the answer of the last purchase and
 * whether that answer shows ([shown], which ActionRunnable kind 2 hides).
 */
class MessageViewModel(private val config: AppConfig, private val activityHolder: ActivityHolder) : ViewModel() {
    val isPro: StateFlow<Boolean> get() = config.isPro

    /** The last purchase's answer: true when bought, null before any. */
    var purchased by mutableStateOf<Boolean?>(null)
        private set

    var shown by mutableStateOf(false)

    /** Asks the billing to buy premium for the current activity. */
    fun purchase() {
        purchased = config.purchase(activityHolder.activity)
    }
}
