package app.di

import app.refresh.SettingsViewModel
import org.koin.dsl.module

/** The settings area: its view model, made anew for each screen that asks. */
val settingsModule = module {
    factory { SettingsViewModel(get()) }
}
