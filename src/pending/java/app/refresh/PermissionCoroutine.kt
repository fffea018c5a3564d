package app.refresh

import app.breaks.EnumOrdinalWriter
import app.breaks.PermissionState
import kotlinx.coroutines.withContext

class PermissionCoroutine(private val granted: Boolean, private val owner: SettingsViewModel) {
    suspend operator fun invoke() {
        // Maps the boolean to one of two enum states; only GRANTED and DENIED are ever written
        // here.
        val state = if (this.granted) PermissionState.GRANTED else PermissionState.DENIED
        withContext(this.owner.store.context) {
            EnumOrdinalWriter(state).invoke()
        }
        return Unit
    }
}
