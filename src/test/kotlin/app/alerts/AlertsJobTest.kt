/*
 * Checks what happens when a session finishes: the ringtone, the vibration and the torch,
 * according to settings chosen by tapping NotificationsScreen inside MainActivity. finishSession
 * sets the settings through the UI and waits until the Koin controllers hold them. Only then does
 * it send TimerEvent.FINISHED to the TimerEventListener, so the alert uses the new settings. A
 * torch callback registered before each test appends every torch mode change to flashes, and the
 * assertions inspect that list, the ringtone controller and the shadow vibrator.
 */
package app.alerts

import android.hardware.camera2.CameraManager
import android.media.AudioAttributes
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.sheet.NotificationsScreen
import app.timer.TimerEvent
import app.timer.TimerEventListener
import app.torch.RingtoneController
import app.torch.VibrationController
import com.apps.adrcotfas.goodtime.MainActivity
import device.DeviceSounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AlertsJobTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val koin get() = GlobalContext.get()
    /**
     * The torch callback writes to this list while the test thread reads it, so the list is
     * synchronized.
     */
    private val flashes = Collections.synchronizedList(mutableListOf<Boolean>())

    @Before fun device() {
        DeviceSounds.install(rule.activity)
        // Records true each time the torch turns on and false each time it turns off.
        rule.activity.getSystemService(CameraManager::class.java)!!.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) { flashes += enabled }
        }, null)
    }

    /**
     * Unlike the Robolectric awaits elsewhere, this one only sleeps and does not idle the main
     * looper. It polls every 10 ms for up to 10 seconds.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(10) }
    }

    /** Taps [controls] on the notification settings, types [strength] when given, then finishes a session once the players have the settings. */
    private fun finishSession(vararg controls: String, strength: String? = null, ready: () -> Boolean) {
        // Replaces the activity's content with the settings screen. This must run on the UI
        // thread.
        rule.runOnUiThread { rule.activity.setContent { NotificationsScreen({}, {}) } }
        // Taps each control by its text, in the given order.
        controls.forEach { rule.onNodeWithText(it).performClick() }
        if (strength != null) {
            // Types only once an enabled editable field exists, so the text does not go to a field
            // that is missing or still disabled.
            rule.waitUntil(10000) { rule.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // onNode needs exactly one editable node, so the screen must show a single text field
            // at this point.
            rule.onNode(hasSetTextAction()).performTextReplacement(strength)
        }
        rule.waitForIdle()
        // The ready check must pass before FINISHED is sent, or the players could still hold the
        // old settings.
        await(ready)
        koin.get<TimerEventListener>().onEvent(TimerEvent.FINISHED)
    }

    @Test fun vibrateWithItsStrengthAsAnAlarmWithoutTheTorch() {
        val vibration = koin.get<VibrationController>()
        // The alarm option must switch on overrideMute, and the typed "5" must reach the vibration
        // strength.
        finishSession("Vibrate", "Play as an alarm", strength = "5") { vibration.settings.strength == 5 && koin.get<RingtoneController>().overrideMute }
        val player = koin.get<RingtoneController>()
        val vibrator = shadowOf(vibration.vibrator)
        await { player.ringtone?.isPlaying == true && vibrator.isVibrating }
        // The default notification sound must play as an alarm stream rather than a notification
        // stream.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, player.ringtone!!.uri)
        assertEquals(AudioAttributes.USAGE_ALARM, player.ringtone!!.audioAttributes.usage)
        // The waveform is: 0 ms delay, then three 500 ms pulses separated by 200 ms pauses, then a
        // 1000 ms pause.
        assertEquals(listOf(0L, 500, 200, 500, 200, 500, 1000), vibrator.pattern.toList())
        // Gives the torch half a second to flash; with the torch option off, nothing may be
        // recorded.
        Thread.sleep(500)
        assertTrue(flashes.isEmpty())

        // RESET must release the ringtone and cancel the vibration.
        koin.get<TimerEventListener>().onEvent(TimerEvent.RESET)
        await { player.ringtone == null && vibrator.isCancelled }
    }

    @Test fun torchOnlyFlashesAndNothingVibrates() {
        finishSession("Flash the torch") { koin.get<TorchManager>().settings.enabled }
        // Waiting for at least six changes and then comparing the whole list also fails if more
        // than six changes were recorded by then.
        await { flashes.size >= 6 }
        // Three on/off pairs: true, false, true, false, true, false.
        assertEquals(List(3) { listOf(true, false) }.flatten(), flashes.toList())
        assertFalse(shadowOf(koin.get<VibrationController>().vibrator).isVibrating)
    }
}
