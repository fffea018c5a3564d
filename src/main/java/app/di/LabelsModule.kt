package app.di

import app.labels.LabelsViewModel
import org.koin.dsl.module

/** The labels screens' view model, one per screen. */
val labelsModule = module {
    // factory: screens never share a view model or its state.
    factory { LabelsViewModel(get(), get()) }
}
