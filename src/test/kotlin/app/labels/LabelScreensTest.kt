/*
 * Compose tests for the label screens, shown in place of MainActivity's content and checked
 * against the repository's label flow. They cover adding a label with its own time profile in
 * EditLabelScreen. They cover duplicating, opening the editor and drag-reordering in LabelsScreen.
 * They also cover archiving a copy, then unarchiving it from ArchivedListScreen, with a
 * snapshot-state flag switching between the two screens.
 */
package app.labels

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import app.data.Label
import app.picker.LabelsScreen
import app.picker.EditLabelScreen
import app.session.SessionRepository
import app.sheet.EditLabelDest
import app.ui.support.ArchivedListScreen
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelScreensTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** Shows [screen] in place of the activity's content (MainActivity is the one activity the manifest has). */
    private fun show(screen: @Composable () -> Unit) = rule.runOnUiThread { rule.activity.setContent { MaterialTheme { Surface { screen() } } } }

    /**
     * Blocks for one snapshot of the labels as the repository currently orders them.
     */
    private fun labels() = runBlocking { GlobalContext.get().get<SessionRepository>().labels().first() }

    /**
     * Waits up to 5 seconds for any node with this text.
     */
    private fun waitFor(text: String) = rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun addLabelWithItsOwnProfile() {
        var closed = false
        // The fourth callback records that the screen asked to close.
        show { EditLabelScreen("", {}, {}, { closed = true }) }
        waitFor("Label name")
        // Save must stay disabled until a name is typed.
        rule.onNodeWithText("Save").assertIsNotEnabled()
        rule.onNodeWithText("Label name").performTextInput("Work")
        rule.onNodeWithContentDescription("Colour 5").performClick()
        // Tapping this option turns the default profile off, which opens the fields for the
        // label's own durations.
        rule.onNodeWithText("Follow the default time profile").performClick()
        rule.onNodeWithText("Work duration (minutes)").performTextReplacement("50")
        // The form reaches below the visible area, so each control is scrolled into view before it
        // is tapped.
        rule.onNodeWithText("Break").performScrollTo().performClick()
        rule.onNodeWithText("Save").performScrollTo().performClick()
        rule.waitUntil(5000) { labels().any { it.label == "Work" } }
        val work = labels().single { it.label == "Work" }
        // Lets the close callback run before the flag is checked.
        rule.waitForIdle()
        assertTrue(closed)
        // The expected values: colour 5 from "Colour 5", the default profile turned off, a
        // 50-minute work duration, and breaks turned off.
        assertEquals(listOf(5L, false, 50, false), listOf(work.colorIndex, work.useDefaultTimeProfile, work.options.workDuration, work.options.isBreakEnabled))
    }

    @Test fun listDuplicatesEditsAndReorders() {
        var opened: Any? = null
        // The first callback receives the destination that the editor would open.
        show { LabelsScreen({ opened = it }, {}, {}, {}) }
        waitFor("Default")
        rule.onNodeWithContentDescription("More options for Default").performClick()
        rule.onNodeWithText("Duplicate").performClick()
        waitFor("Default2")
        rule.onNodeWithContentDescription("More options for Default2").performClick()
        rule.onNodeWithText("Edit").performClick()
        assertEquals(EditLabelDest("Default2"), opened)
        // Presses and holds for 1000 ms of the test clock so the long press starts a drag.
        rule.onNodeWithText("Default").performTouchInput { down(center) }
        rule.mainClock.advanceTimeBy(1000)
        // Ten moves of 15 px drag the row 150 px down before release, past the copy below it.
        rule.onNodeWithText("Default").performTouchInput {
            repeat(10) { moveBy(Offset(0f, 15f)) }
            up()
        }
        // The copy must now come first and the default label second.
        rule.waitUntil(5000) { labels().map { it.label } == listOf("Default2", Label.DEFAULT_NAME) }
    }

    @Test fun archiveFromTheListAndUnarchive() {
        // Snapshot state, so setting it from the second callback recomposes the content into the
        // archived list.
        var archived by mutableStateOf(false)
        show { if (archived) ArchivedListScreen {} else LabelsScreen({}, { archived = true }, {}, {}) }
        waitFor("Default")
        rule.onNodeWithContentDescription("More options for Default").performClick()
        rule.onNodeWithText("Duplicate").performClick()
        waitFor("Default2")
        rule.onNodeWithContentDescription("More options for Default2").performClick()
        rule.onNodeWithText("Archive").performClick()
        // The counter in the entry's text must show the one archived label.
        waitFor("Archived (1)")
        rule.onNodeWithText("Archived (1)").performClick()
        waitFor("Archived labels")
        rule.onNodeWithContentDescription("Unarchive Default2").performClick()
        rule.waitUntil(5000) { labels().none { it.isArchived } }
    }
}
