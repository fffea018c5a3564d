package app.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's premium state as the statistics read it; nothing here buys, so it stays unpaid. */
class AppConfig {
    val isPro: StateFlow<Boolean> = MutableStateFlow(false)
}
