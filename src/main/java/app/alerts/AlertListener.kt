package app.alerts

import app.timer.TimerEvent
import app.timer.TimerEventListener
import app.timer.TimerType
import app.torch.RingtoneController
import app.torch.VibrationController
import app.torch.stopPlayback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The alerts' ear on the timer: a finished session plays its sound (the work sound after work, the
 * break sound after a break), vibrates and flashes as set; the next start or reset, or [dismiss],
 * stops them (a session that starts by itself leaves them on). Events are handled one at a time, in
 * the order heard.
 */
class AlertListener(
    private val sound: RingtoneController,
    private val vibration: VibrationController,
    private val torch: TorchManager,
    scope: CoroutineScope,
) : TimerEventListener {
    /** The type of the session that has just finished (the alerts module reads it from the timer). */
    var sessionType: () -> TimerType = { TimerType.WORK }

    /** Whether the session that has just started started by itself; its alerts then play on (the alerts module reads it from the timer). */
    var autoStarted: () -> Boolean = { false }

    // a finished session's type, or null for stop
    private val alerts = Channel<TimerType?>(Channel.UNLIMITED)

    init {
        scope.launch {
            // A single coroutine drains the channel, so a start and a stop never overlap and run
            // in the order sent.
            for (type in alerts) if (type == null) stop() else start(type)
        }
    }

    override fun onEvent(event: TimerEvent) {
        when (event) {
            // trySend on an unlimited, open channel does not fail, so no finished session is
            // dropped.
            TimerEvent.FINISHED -> alerts.trySend(sessionType())
            // A session that started by itself leaves the previous alerts playing.
            TimerEvent.START -> if (!autoStarted()) dismiss()
            TimerEvent.RESET -> dismiss()
            else -> Unit
        }
    }

    /** The user dismissed the alert. */
    fun dismiss() {
        alerts.trySend(null)
    }

    private suspend fun start(type: TimerType) {
        sound.startPlayback(if (type == TimerType.WORK) sound.workSound else sound.breakSound, sound.loop)
        vibration.start()
        torch.start()
    }

    private suspend fun stop() {
        sound.stopPlayback()
        vibration.stop()
        torch.stop()
    }
}
