package app.di

import app.navigation.ActivityHolder
import app.state.ActivityViewModel
import app.ui.message.MessageViewModel
import org.koin.dsl.module

/** The frame: the current activity's holder, the activity's view model and the support message's. */
val frameModule = module {
    // A single holder, so every reader sees the same activity.
    single { ActivityHolder() }
    factory { ActivityViewModel(get()) }
    factory { MessageViewModel(get(), get()) }
}
