package app.di

import android.app.NotificationManager
import android.content.Context
import app.main.MainViewModel
import app.sheet.SheetViewModel
import app.timer.DoNotDisturbListener
import app.timer.TimerManager
import app.usecase.ActiveBreakUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The timer (on a main-thread scope, so its delays follow the main looper), do not disturb during
 * its work sessions, and the main screen's view models.
 */
val timerModule = module {
    // Main dispatcher: timer work runs on the main thread. A failed child leaves the scope alive,
    // and Koin's close cancels it.
    single<CoroutineScope>(named("timer")) { CoroutineScope(SupervisorJob() + Dispatchers.Main) } onClose { it?.cancel() }
    // Uses the timer's scope, so its work runs on the same thread as the timer.
    single { ActiveBreakUseCase(get(), get(named("timer"))) }
    single { TimerManager(get(), get(), get(), get(), get(named("timer"))) }
    single(createdAtStart = true) {
        // !! makes Koin fail at start if the service is null. createdAtStart adds the listener to
        // the timer once, before the first timer event.
        DoNotDisturbListener(get<Context>().getSystemService(NotificationManager::class.java)!!, get()).also { get<TimerManager>().listeners += it }
    }
    factory { MainViewModel(get()) }
    factory { SheetViewModel(get(), get(), get(), get()) }
}
