package app.alerts

import android.app.Application
import android.hardware.camera2.CameraManager
import androidx.test.core.app.ApplicationProvider
import app.breaks.AppSettings
import app.breaks.BooleanFlagWriterP
import app.breaks.BreakDataStore
import app.breaks.IntWriterU
import app.breaks.PreferenceWriter
import app.sound.fromSoundData
import app.timer.TimerEvent
import app.timer.TimerEventListener
import app.torch.RingtoneController
import app.torch.VibrationController
import device.DeviceSounds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AlertsJobTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val koin get() = GlobalContext.get()
    private val flashes = Collections.synchronizedList(mutableListOf<Boolean>())

    @Before fun device() {
        DeviceSounds.install(context)
        context.getSystemService(CameraManager::class.java)!!.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) { flashes += enabled }
        }, null)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(10) }
    }

    private fun finishSession(sound: AppSettings, strength: Int, torch: Boolean): RingtoneController {
        runBlocking {
            val store = koin.get<BreakDataStore>()
            store.edit(PreferenceWriter(fromSoundData(sound), null))
            store.edit(IntWriterU(strength, null))
            store.edit(BooleanFlagWriterP(torch, null))
        }
        val player = koin.get<RingtoneController>()
        await {
            player.enabledFlow == sound && koin.get<VibrationController>().settings.strength == strength &&
                koin.get<TorchManager>().settings.enabled == torch
        }
        koin.get<TimerEventListener>().onEvent(TimerEvent.FINISHED)
        return player
    }

    @Test fun finishedSessionPlaysVibratesAndFlashesWhenOn() {
        val bell = DeviceSounds.uri("Bell")
        val player = finishSession(AppSettings("Bell", bell.toString()), 3, true)
        val vibrator = shadowOf(koin.get<VibrationController>().vibrator)
        await { player.ringtone?.isPlaying == true && vibrator.isVibrating && flashes.size >= 2 }
        assertEquals(bell, player.ringtone!!.uri)
        assertEquals(listOf(0L, 300, 200, 300, 200, 300, 1000), vibrator.pattern.toList())
        assertEquals(listOf(true, false), flashes.take(2))

        koin.get<TimerEventListener>().onEvent(TimerEvent.RESET)
        await { player.ringtone == null && vibrator.isCancelled }
    }

    @Test fun nothingWhenOff() {
        val player = finishSession(AppSettings(isSilent = true), 0, false)
        Thread.sleep(500)
        assertNull(player.ringtone)
        assertFalse(shadowOf(koin.get<VibrationController>().vibrator).isVibrating)
        assertTrue(flashes.isEmpty())
    }
}
