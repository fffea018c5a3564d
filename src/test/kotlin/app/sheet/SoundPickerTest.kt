/*
 * Drives the sound picker on the activity after DeviceSounds.install has given the device a few
 * named sounds. The test picks a work sound, checks that RingtoneController previews it, confirms
 * with OK and waits until the stored alert settings hold it. It then does the same for the break
 * sound. Stored sounds are strings, so comparisons go through decodeSound, and the last assertion
 * checks that saving the break sound left the work sound as it was.
 */
package app.sheet

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.alerts.AlertSettings
import app.alerts.alertSettings
import app.breaks.Sound
import app.breaks.SettingsStore
import app.sound.decodeSound
import app.torch.RingtoneController
import com.apps.adrcotfas.goodtime.MainActivity
import device.DeviceSounds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SoundPickerTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun pick(title: String) {
        // the list is longer than Robolectric's small screen shows
        rule.waitUntil(5000) {
            // The scroll throws until the list and the item exist, so runCatching turns each
            // failure into another wait round.
            runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title)) }.isSuccess
        }
        rule.onNodeWithText(title).performClick()
    }

    /** Saving runs on the main looper (the view model's scope), which the wait lets run. */
    private fun awaitStored(condition: (AlertSettings) -> Boolean) = rule.waitUntil(5000) {
        // waitForIdle lets the main looper run the save before the store is read.
        rule.waitForIdle()
        condition(runBlocking { GlobalContext.get().get<SettingsStore>().alertSettings.first() })
    }

    @Test fun listsPreviewsAndSavesTheWorkAndBreakSounds() {
        DeviceSounds.install(rule.activity)
        rule.runOnUiThread { rule.activity.setContent { SoundPickerScreen(back = {}) } }
        val store = GlobalContext.get().get<SettingsStore>()
        val player = GlobalContext.get().get<RingtoneController>()
        // The expected sound carries the same uri string that DeviceSounds gives the picker, so it
        // can equal the decoded stored sound.
        val chime = Sound("Chime", DeviceSounds.uri("Chime").toString())

        pick("Chime")
        // The preview is running once the controller's ringtone has Chime's uri, before anything
        // is saved.
        rule.waitUntil(5000) { player.ringtone?.uri == DeviceSounds.uri("Chime") }
        rule.onNodeWithText("OK").performClick()
        awaitStored { decodeSound(it.workSound) == chime }
        // Saving also records the pick in selectedRingtones, here a set holding only Chime.
        assertEquals(setOf(chime), runBlocking { store.selectedRingtones.first() })

        // Moves the picker to the break sound; only its label is checked after saving.
        rule.onNodeWithText("Break sound").performClick()
        pick("Bell")
        rule.onNodeWithText("OK").performClick()
        awaitStored { decodeSound(it.breakSound).label == "Bell" }
        assertEquals(chime, decodeSound(runBlocking { store.alertSettings.first().workSound }))
    }
}
