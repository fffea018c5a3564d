/*
 * Dispatches each emitted value on the fixed integer kind, casting the stored state and the value
 * to the types that branch expects, so a mismatched pair fails with ClassCastException at the
 * first emit. Some kinds push values into channels or producer scopes, some write Compose or
 * controller state, and several rewrite a view-model StateFlow in a compare-and-set loop that
 * rebuilds the new state from the freshest value until it wins. Kind and state never change after
 * construction. Kinds 0 and 9 always throw UnsupportedOperationException, and kind 3 always throws
 * after storing the value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "INVISIBLE_SETTER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.datastore.core.DataStoreImpl
import app.alerts.AlertSettings
import app.torch.RingtoneController
import app.alerts.TorchManager
import app.torch.TorchSettings
import app.torch.VibrationController
import app.torch.VibrationSettings
import app.breaks.Sound
import app.breaks.BreakState
import app.breaks.SettingsData
import app.data.Label
import app.data.Session
import app.labels.LabelsUiState
import app.labels.LabelsViewModel
import app.main.MainUiState
import app.main.MainViewModel
import app.refresh.SettingsUiState
import app.refresh.SettingsViewModel
import app.ringtone.RingtoneViewModel
import app.sound.decodeSound
import screen.HistoryUiState
import screen.HistoryViewModel
import app.timer.TimerEvent
import app.timer.TimerEventListener
import app.timer.TimerManager
import app.timer.TimerProfile
import app.timer.TimerState
import app.usecase.ActiveBreakUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/** Flow collector whose reaction to each value is selected by [kind]; [state] is what it updates. */
class EventSink(val kind: Int, val state: Any?) : FlowCollector<Any?> {

    /**
     * Fixes kind 6, so each emitted value goes straight to the channel; send suspends while the
     * channel has no room.
     */
    constructor(channel: SendChannel<Any?>) : this(6, channel)

    /** Sends [event] on the presenter's channel; the event is dropped once the channel is closed. */
    suspend fun sendEvent(event: androidx.paging.PageEvent<*>) {
        // Only ClosedSendChannelException is swallowed; a failed cast or a cancellation still
        // propagates to the emitter.
        try {
            val presenter = this.state as androidx.paging.SimpleProducerScope<androidx.paging.PageEvent<*>>
            presenter.send(event)
        } catch (closed: ClosedSendChannelException) {
            // nobody is receiving any more
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 21, negative ones included, falls to the else branch and treats
        // the state as a LazyListState.
        when (this.kind) {
            0 -> {
                val state = this.state as DataStoreImpl<Any?>
                // The emitted value is ignored. DataStore's own collector rereads its file while its
                // state is not Final; the cache and the reread are private to DataStoreImpl, so only
                // the library itself can run this kind.
                throw UnsupportedOperationException("DataStore's update collector ($state)")
            }

            // Any Number subtype is accepted and converted to Float before being stored as the
            // scale factor; emitting the Int 0 stores 0.0f.
            1 -> {
                val floatValue = (value as Number).toFloat()
                val target = this.state as androidx.compose.ui.platform.MotionDurationScaleImpl
                target.scaleFactor = floatValue
            }

            // Adds the emitted amount to the point's x and leaves y alone; when the current point
            // is null nothing happens. Example: point (10f, 4f) and an emitted 2.5 give (12.5f,
            // 4f).
            2 -> {
                val f = (value as Number).toFloat()
                val mutableValue = this.state as androidx.compose.runtime.MutableState<Any?>
                val currentValue = mutableValue.value as com.patrykandpatrick.vico.core.common.Point?
                if (currentValue != null) {
                    // the two floats are packed into one long: x in the high bits, y in the low bits
                    val rawData: Long = currentValue.packedValue
                    val x = Float.fromBits((rawData shr 32).toInt()) + f
                    val y = Float.fromBits((rawData and 0xFFFFFFFFL).toInt())
                    // y's bits are masked to 32 bits before the OR because toLong sign-extends a
                    // negative Int, which would otherwise fill the high half and overwrite x.
                    val result: Long =
                        (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
                    mutableValue.value = com.patrykandpatrick.vico.core.common.Point(result)
                }
            }

            // Keeps the first value in the shared ref, then aborts with an exception that carries
            // this collector as its owner, so the catching code can tell this abort apart from one
            // thrown by another collector and stop after one value.
            3 -> {
                val p = this.state as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                p.element = value
                throw kotlinx.coroutines.flow.internal.AbortFlowException(this)
            }

            4 -> {
                val p = this.state as androidx.compose.foundation.text.input.internal.InputMethodManager
                // Below API 34 every emission does nothing; the emitted value is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    p.startStylusHandwriting()
                }
            }

            5 -> {
                // send suspends while the channel's buffer is full, so a slow receiver holds back
                // the upstream flow.
                val p = this.state as ProducerScope<Any?>
                // Null is never sent as is; NULL takes its place.
                p.channel.send(value ?: kotlinx.coroutines.flow.internal.NULL)
            }

            6 -> {
                val p = this.state as SendChannel<Any?>
                p.send(value)
            }

            7 -> {
                sendEvent(value as androidx.paging.PageEvent<*>)
            }

            8 -> {
                // The value must be Unit; trySend never suspends and its result is discarded, so a
                // signal sent while the channel is full or closed is lost.
                val p = this.state as Channel<Unit>
                p.trySend(value as Unit)
            }

            9 -> {
                val p = this.state as androidx.paging.compose.LazyPagingItems<*>
                // paging-compose's own collector: the setter of loadState is private to LazyPagingItems,
                // so only the library itself can run this kind.
                throw UnsupportedOperationException("LazyPagingItems' load-state collector ($p, $value)")
            }

            10 -> {
                val value = value as TimerProfile
                val timer = this.state as TimerManager
                val log = timer.log
                val tag = log.tag
                val info = co.touchlab.kermit.Severity.Info
                // The message is built only when the minimum severity is Info or lower, so with a
                // minimum of Warn neither the string nor the call is made.
                if (log.config.minSeverity.compareTo(info) <= 0) {
                    log.processLog(info, tag, null, "new timerProfile: $value")
                }
                val mutableStateFlow = timer.timerState
                val currentState = mutableStateFlow.value as TimerState
                val isActive = currentState.runState.isActive
                // Both flags come from the state before the new profile is written, so
                // wasCountdown describes the old profile. Example: an active countdown timer
                // receiving a non-countdown profile notifies UPDATED, then resets and restarts.
                val wasCountdown = currentState.timerProfile.isCountdown
                // Retries until the compare-and-set succeeds, rebuilding the copy from the latest
                // value each time so concurrent updates are not overwritten. Mask 4094 keeps every
                // field but the profile (8188 also cleared the label, field 1).
                while (true) {
                    val current = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            current as TimerState,
                            TimerState.copyOf(current, value, null, null, 0L, 0L, 0L, 0L, 0L, null, null, 0L, 0L, 4094)
                        )
                    ) {
                        break
                    }
                }
                // Listeners hear UPDATED only while the timer is active; an idle timer just takes
                // the new profile silently.
                if (isActive) {
                    val iterator = timer.listeners.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as TimerEventListener).onEvent(TimerEvent.UPDATED)
                    }
                }
                if (isActive && wasCountdown != value.isCountdown) {
                    val restartLog = timer.log
                    val restartTag = restartLog.tag
                    val restartInfo = co.touchlab.kermit.Severity.Info
                    if (restartLog.config.minSeverity.compareTo(restartInfo) <= 0) {
                        restartLog.processLog(restartInfo, restartTag, null, "restarting the timer because the profile type changed")
                    }
                    // Reset runs before start; this happens only after the listeners were notified
                    // of the update.
                    timer.reset()
                    timer.start()
                }
            }

            // Every emission overwrites all four player fields, decoding both sound fields of the
            // settings first.
            11 -> {
                val value = value as AlertSettings
                val workSound = decodeSound(value.workSound)
                val player = this.state as RingtoneController
                player.workSound = workSound
                player.breakSound = decodeSound(value.breakSound)
                player.overrideMute = value.overrideMute
                player.loop = value.loop
            }

            // The whole settings object is replaced; nothing is merged with the previous one.
            12 -> {
                val p = this.state as VibrationController
                p.settings = value as VibrationSettings
            }

            13 -> {
                val p = this.state as TorchManager
                p.settings = value as TorchSettings
            }

            // Same retry loop as kind 10: the copy is rebuilt from the value read in this pass, so
            // a concurrent writer costs one more pass rather than a lost update. The emitted
            // Boolean goes into the first argument after the current state.
            14 -> {
                val flag = value as Boolean
                val uiState = (this.state as MainViewModel).uiState
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(
                            current as MainUiState,
                            MainUiState.copyOf(
                                current,
                                flag,
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                126
                            )
                        )
                    ) {
                        break
                    }
                }
            }

            // The emitted value is ignored. The first emission invalidates the source; any later
            // one finds it invalid and throws a CancellationException, which cancels the
            // collecting coroutine instead of reporting an error.
            15 -> {
                val source = this.state as androidx.paging.PagingSource<*, *>
                if (source.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                source.invalidate()
            }

            // The value must be a pair of settings and the full label list. The new state ignores
            // the current value, so the loop only replaces it; the archived count is recomputed on
            // each pass. Example: three labels with one archived store all three and a count of 1.
            16 -> {
                val value = value as Pair<*, *>
                val settings = value.first as SettingsData
                val list = value.second as List<Label>
                val uiState = (this.state as LabelsViewModel).uiState
                while (true) {
                    val currentValue = uiState.value
                    val showArchived = settings.showArchived
                    val list2 = ArrayList<Any?>()
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next as Label).isArchived) {
                            list2.add(next)
                        }
                    }
                    val newState = LabelsUiState(
                        false,
                        showArchived,
                        list,
                        settings.activeLabelName,
                        list2.size
                    )
                    if (uiState.compareAndSet(currentValue, newState)) {
                        break
                    }
                }
            }

            // Each emission triggers one long-press haptic; the value itself is ignored.
            17 -> {
                val p = this.state as HapticFeedback
                p.performHapticFeedback(HapticFeedbackType.LongPress)
            }

            // Any session whose isWork is false counts as a break session, so the two lists
            // together hold every session.
            18 -> {
                val sessions = value as List<*>
                val workSessions = ArrayList<Session>()
                val breakSessions = ArrayList<Session>()
                val iterator = sessions.iterator()
                while (iterator.hasNext()) {
                    val session = iterator.next() as Session
                    if (session.isWork) {
                        workSessions.add(session)
                    } else {
                        breakSessions.add(session)
                    }
                }

                // workMinutes sums the durations of work sessions, breakMinutes those of the
                // other sessions, and interruptions the interruptions of work sessions. Example:
                // work durations 25 and 30 with interruptions 1 and 2, plus one break of 5, give
                // 55, 5 and 3. An empty list gives zeros.
                var workMinutes = 0L
                var interruptions = 0L
                val iterator2 = workSessions.iterator()
                while (iterator2.hasNext()) {
                    workMinutes += iterator2.next().duration
                }
                var breakMinutes = 0L
                val iterator3 = breakSessions.iterator()
                while (iterator3.hasNext()) {
                    breakMinutes += iterator3.next().duration
                }
                val iterator4 = workSessions.iterator()
                while (iterator4.hasNext()) {
                    interruptions += iterator4.next().interruptions
                }
                // The three totals are computed once before the loop; only the copy of the current
                // history state is rebuilt on a retry.
                val historyState = (this.state as HistoryViewModel).uiStateFlow
                while (true) {
                    val current = historyState.value
                    if (historyState.compareAndSet(
                            current as HistoryUiState,
                            HistoryUiState.copyOf(
                                current,
                                false,
                                workMinutes,
                                breakMinutes,
                                interruptions,
                                1
                            )
                        )
                    ) {
                        break
                    }
                }
            }

            // The emitted settings are stored both whole and through their uiSettings, both taken
            // from the same value.
            19 -> {
                val value = value as SettingsData
                val stateFlow = (this.state as SettingsViewModel).state
                while (true) {
                    val currentValue = stateFlow.value
                    if (stateFlow.compareAndSet(
                            currentValue as SettingsUiState,
                            SettingsUiState.copyOf(currentValue, false, value, value.uiSettings, false, false, false, false, null, 248)
                        )
                    ) {
                        break
                    }
                }
            }

            // The new set does not depend on the current one, so the loop ends on the first pass
            // unless another writer slips in between read and swap.
            20 -> {
                val value = value as Set<Sound>
                val stateFlow = (this.state as RingtoneViewModel).selectedState
                while (true) {
                    val currentValue = stateFlow.value
                    if (stateFlow.compareAndSet(currentValue, value)) {
                        break
                    }
                }
            }

            21 -> {
                val breakState = value as BreakState
                val activeBreakUseCase = this.state as ActiveBreakUseCase
                // The break state is assigned before refresh so that refresh works on the newly
                // emitted state.
                activeBreakUseCase.breakState = breakState
                activeBreakUseCase.refresh()
            }

            else -> {
                // The emitted value is ignored; requestScrollToItem does not suspend, and the list
                // jumps to its first item on its next layout pass.
                val listState = this.state as LazyListState
                listState.requestScrollToItem(0)
            }
        }
    }
}
