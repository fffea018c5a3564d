package app.refresh

import app.breaks.BreakStateStore
import app.ui.compose.DispatchLambda
import java.time.DayOfWeek
import kotlinx.coroutines.withContext

class SetWeekStartCoroutine(private val owner: SettingsViewModel, private val week: DayOfWeek) {
    suspend operator fun invoke() {
        // The write runs on the store's own context rather than the caller's dispatcher.
        withContext(this.owner.store.context) {
            BreakStateStore(DispatchLambda(14, this@SetWeekStartCoroutine.week), this@SetWeekStartCoroutine.owner.store).invoke()
        }
    }
}
