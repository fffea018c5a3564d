/*
 * Registers one AppConfig and a fresh chart or history view model per request.
 */
package app.di

import app.chart.ChartViewModel
import app.config.AppConfig
import org.koin.dsl.module
import screen.HistoryViewModel

/** The statistics and history view models. */
val statsModule = module {
    single { AppConfig() }
    factory { ChartViewModel(get(), get()) }
    factory { HistoryViewModel(get(), get(), get()) }
}
