package app.di

import app.alarm.AlarmHolder
import app.refresh.SettingsViewModel
import org.koin.dsl.module

/** The settings area: its view model, made anew for each screen that asks, and the reminder's alarm. */
val settingsModule = module {
    factory { SettingsViewModel(get()) }
    // createdAtStart: the alarm holder is built at Koin start, before any screen asks for it.
    single(createdAtStart = true) { AlarmHolder(get(), get(), get()) }
}
