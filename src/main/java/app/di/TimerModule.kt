package app.di

import app.main.MainViewModel
import app.sheet.SheetViewModel
import app.timer.TimerManager
import app.usecase.ActiveBreakUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/** The timer (on a main-thread scope, so its delays follow the main looper) and the main screen's view models. */
val timerModule = module {
    single<CoroutineScope>(named("timer")) { CoroutineScope(SupervisorJob() + Dispatchers.Main) } onClose { it?.cancel() }
    single { ActiveBreakUseCase(get(), get(named("timer"))) }
    single { TimerManager(get(), get(), get(), get(), get(named("timer"))) }
    factory { MainViewModel(get()) }
    factory { SheetViewModel(get(), get(), get(), get()) }
}
