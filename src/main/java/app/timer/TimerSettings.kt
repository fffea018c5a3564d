package app.timer

import app.breaks.SettingsStore
import app.data.Label
import app.session.SessionRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The active label and the profile its timer runs (the default label's when it uses the default profile). */
data class TimerSettings(
    val label: Label = Label(Label.DEFAULT_NAME),
    val profile: TimerProfile = TimerProfile(),
) {
    /**
     * A new activeLabelName cancels the combine for the old name. A missing active label falls
     * back to the default label, then to a fresh Label named DEFAULT_NAME.
     */
    companion object {
        /** The settings of the label named in `SettingsData.activeLabelName`, following its changes. */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun of(store: SettingsStore, repository: SessionRepository): Flow<TimerSettings> =
            store.data.map { it.activeLabelName }.distinctUntilChanged().flatMapLatest { name ->
                combine(repository.activeLabel(name), repository.activeLabel(Label.DEFAULT_NAME)) { active, default ->
                    val label = active ?: default ?: Label(Label.DEFAULT_NAME)
                    // If the default label is missing, a label that uses the default profile takes
                    // its own options.
                    val profile = if (label.useDefaultTimeProfile) (default ?: label).options else label.options
                    TimerSettings(label, profile)
                }
            }.distinctUntilChanged()
    }
}
