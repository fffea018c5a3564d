/*
 * Checks the settings screens and the settings view model under Robolectric. The UI tests put a
 * single screen into the activity with show and drive it through Compose test nodes. The other
 * tests build a SettingsViewModel over the SettingsStore from Koin's global context, invoke its
 * actions, and poll the store while idling the main looper. Every wait helper polls for a bounded
 * number of rounds and fails with a message rather than hanging.
 */
package app.refresh

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.breaks.SettingsStore
import app.breaks.SettingsData
import app.session.TimerStyleScreen
import app.toolbar.GeneralSettingsScreen
import app.ui.compose.ValueUpdater
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.apps.adrcotfas.goodtime.MainActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each access asks Koin again rather than keeping an instance from when the test
     * object was built.
     */
    private val store get() = GlobalContext.get().get<SettingsStore>()

    /** Shows [screen] in place of the main screen (the frame does not reach the settings yet). */
    private fun show(screen: @Composable () -> Unit) = rule.runOnUiThread { rule.activity.setContent(content = screen) }

    /** Lets the main looper run until [done] holds, else fails with the text [failure] gives. */
    private fun idleUntil(failure: () -> String, done: () -> Boolean) {
        // At most 1000 rounds of about 10 ms sleep each, roughly ten seconds, before the failure
        // message is built and thrown.
        repeat(1000) {
            // Runs the tasks queued on the paused main looper, where the view model's coroutines
            // are posted, before done is checked.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        // The message is built only on failure, so awaitStored reads the store one more time just
        // to report its last value.
        error(failure())
    }

    /** Lets the main looper run until the stored settings pass [until]. */
    private fun awaitStored(until: (SettingsData) -> Boolean) =
        idleUntil({ "the store never got there: " + runBlocking { store.data.first() } }) { until(runBlocking { store.data.first() }) }

    /**
     * Lets the main looper run until nothing that [viewModel] launched is still active, besides the
     * sharing of its uiState, which lives as long as the view model.
     */
    private fun awaitLaunchedWork(viewModel: SettingsViewModel, sharing: Set<Job>) {
        // The parent Job of viewModelScope; each coroutine the view model launches in that scope
        // is one of its children.
        val scopeJob = viewModel.viewModelScope.coroutineContext[Job]!!
        // The jobs in sharing were taken before any action was invoked, so only coroutines started
        // by the actions keep this wait going.
        idleUntil({ "the view model's work never finished" }) { scopeJob.children.none { it.isActive && it !in sharing } }
    }

    @Test fun firstDayOfWeekReordersTheWeekdaysAndIsReadBackAfterRecreation() {
        show { GeneralSettingsScreen(back = {}) }
        // Horizontal position in the root of the node that shows the given day text, used to
        // compare the order of the weekday columns.
        val left = { day: String -> rule.onNodeWithText(day).fetchSemanticsNode().positionInRoot.x }
        // Before any change, Mon is drawn to the left of Sun.
        assertTrue(left("Mon") < left("Sun"))
        // Clicking the current value Monday and then Sunday changes the first day of the week,
        // after which Sun must come before Mon.
        rule.onNodeWithText("Monday").performClick()
        rule.onNodeWithText("Sunday").performClick()
        rule.waitUntil(5_000) { left("Sun") < left("Mon") }

        // After recreation the value is read through a new view model rather than the UI, to show
        // it came back from the store.
        rule.activityRule.scenario.recreate()
        val viewModel = SettingsViewModel(store)
        // A collector keeps the sharing of uiState running, so its value follows what the store
        // emits.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        // Up to 300 rounds of idling while the index still differs from 7. The loop itself never
        // fails; the assertion after it does.
        repeat(300) { if (viewModel.uiState.value.settings.firstDayOfWeekIndex != 7) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(7, viewModel.uiState.value.settings.firstDayOfWeekIndex)
    }

    @Test fun minutesOnlyChangesTheTimerText() {
        show { TimerStyleScreen(openAltGoal = {}, select = {}, back = {}) }
        rule.onNodeWithText("25:00").assertExists()
        rule.onNodeWithText("Minutes only").performClick()
        rule.waitUntil(5_000) { runCatching { rule.onNodeWithText("25").assertExists() }.isSuccess }
    }

    @Test fun insistentNotificationAndAutoStartExcludeEachOther() {
        val viewModel = SettingsViewModel(store)
        val sharing = viewModel.viewModelScope.coroutineContext[Job]!!.children.toSet()
        SettingsActions(viewModel, 4).invoke(true)
        awaitStored { it.autoStartWork }
        awaitLaunchedWork(viewModel, sharing)
        SettingsActions(viewModel, 0).invoke(true)
        awaitStored { it.insistentNotification && !it.autoStartWork }
        awaitLaunchedWork(viewModel, sharing)
        SettingsActions(viewModel, 5).invoke(true)
        awaitStored { it.autoStartBreak && !it.insistentNotification }
    }

    @Test fun aDialogFlagKeepsThePickedSound() {
        val viewModel = SettingsViewModel(store)
        viewModel.setPendingSound("sound")
        viewModel.setNotificationState(true)
        assertEquals("sound", viewModel.state.value.pendingSound)
        assertTrue(viewModel.state.value.notificationState)
    }

    @Test fun aNumberFieldRefusesValuesOutsideItsRange() {
        val field = mutableStateOf(TextFieldValue("3"))
        var taken = 0
        val update = ValueUpdater(5, 1, {}, { taken = it }, field)
        update(TextFieldValue("12"))
        update(TextFieldValue("4x"))
        assertEquals("3", field.value.text)
        update(TextFieldValue("0"))
        assertEquals("1", field.value.text)
        update(TextFieldValue("9"))
        assertEquals("5" to 5, field.value.text to taken)
    }
}
