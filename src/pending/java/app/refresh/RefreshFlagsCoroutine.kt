package app.refresh

import androidx.lifecycle.viewModelScope
import app.breaks.BooleanWriterI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshFlagsCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        withContext(this.owner.store.context) {
            BooleanWriterI(this@RefreshFlagsCoroutine.enabled).invoke()
        }

        // Disabling stops here; follow-up work happens only when the feature is turned on.
        if (!this.enabled) return Unit
        val settings = this.owner.store.updates.first()
        if (settings.syncNeeded) {
            // Launched separately in viewModelScope so both follow-ups run concurrently and
            // outlive this call's return.
            this.owner.viewModelScope.launch {
                // Passing false disables sync and returns straight after its write, without
                // waiting.
                ConditionalSyncCoroutine(this@RefreshFlagsCoroutine.owner, false).invoke()
            }
        }
        if (settings.refreshNeeded) {
            this.owner.viewModelScope.launch {
                ConditionalRefreshCoroutine(this@RefreshFlagsCoroutine.owner, false).invoke()
            }
        }
        return Unit
    }
}
