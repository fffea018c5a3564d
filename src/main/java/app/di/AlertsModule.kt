package app.di

import app.alerts.AlertListener
import app.alerts.TorchManager
import app.ringtone.RingtoneViewModel
import app.timer.TimerEventListener
import app.timer.TimerManager
import app.torch.RingtoneController
import app.torch.VibrationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The alerts: the sound, vibration and torch players, their ear on the timer, and the sound
 * picker's view model. The players act on one serial scope, so a stop and a start run in the
 * order asked for.
 */
val alertsModule = module {
    // One thread at a time, so alert jobs run in the order they were launched. SupervisorJob keeps
    // one failed job from cancelling the rest. The scope is cancelled when Koin closes.
    single(named("alerts")) { CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1)) } onClose { it?.cancel() }
    // createdAtStart builds the players when Koin starts, not on the first get.
    single(createdAtStart = true) { RingtoneController(get(), get(), get(named("alerts")), get(), get()) }
    single(createdAtStart = true) { VibrationController(get(), get(named("alerts")), get()) }
    single(createdAtStart = true) { TorchManager(get(), get(named("alerts")), get(), get()) }
    single(createdAtStart = true) {
        // The lambdas read the timer on each call, so they always see its current state. The
        // listener joins timer.listeners once, at Koin start, before any timer event. Through
        // bind, get<TimerEventListener>() returns this same instance.
        AlertListener(get(), get(), get(), get()).also { listener ->
            val timer = get<TimerManager>()
            listener.sessionType = { timer.timerState.value.type }
            listener.autoStarted = { timer.autoStarted }
            timer.listeners += listener
        }
    } bind TimerEventListener::class
    factory { RingtoneViewModel(get(), get()) }
}
