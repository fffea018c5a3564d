// Device stand-in: Robolectric plays a phone (411×891 dp). `./start` runs this class: it starts
// MainActivity, takes the steps given in START_STEPS (one a line), then prints the texts on the
// screen (the Compose semantics tree) and saves PNG screenshots drawn with native graphics. After each
// step it tells which screens of other apps were opened (the system settings an action leads to) and
// what the phone did (sounds, vibrations, the torch: DeviceSounds; alarms, notifications, do not
// disturb: DeviceSystem); at the end, whether the system bars draw light or dark icons.
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.test.espresso.Espresso
import com.apps.adrcotfas.goodtime.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Device {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun run() {
        val steps = (System.getenv("START_STEPS") ?: "").lines().filter { it.isNotBlank() }
        device.DeviceSounds.install(rule.activity)
        device.DeviceSystem.install(rule.activity)
        settle(500)
        for (step in steps) {
            val (verb, arg) = step.substringBefore(':') to step.substringAfter(':', "")
            println("> $step")
            when (verb) {
                "tap" -> reach(find(arg), arg).performClick()
                "hold" -> reach(find(arg), arg).performTouchInput { longClick() }
                "type" -> reach(rule.onAllNodes(isFocused() and hasSetTextAction()).onFirst(), "the focused field").apply { performTextClearance() }.performTextInput(arg)
                "scroll" -> scroll(arg)
                "back" -> Espresso.pressBackUnconditionally()
                "wait" -> settle(arg.toLong())
                "shot" -> shot(arg)
                "alarm" -> println("[alarm went off: ${device.DeviceSystem.alarm(rule.activity)}]")
                "grant" -> grant()
                else -> error("unknown step $step")
            }
            settle(300)
            opened()
            (device.DeviceSounds.happened(rule.activity) + device.DeviceSystem.happened(rule.activity)).forEach { println("[$it]") }
        }
        Thread.sleep(2000) // the alerts run in real time: lets a flashing torch finish
        device.DeviceSounds.happened(rule.activity).forEach { println("[$it]") }
        screen()
        shot(System.getenv("START_SHOT") ?: "target/screen.png")
    }

    private fun find(text: String) =
        rule.onAllNodes(hasText(text) or hasContentDescription(text), useUnmergedTree = true).onFirst()

    /** Scrolls [node] into view first where it lies in a scrollable container, as a user scrolls to it. */
    private fun reach(node: SemanticsNodeInteraction, name: String) = node.apply {
        var parent = fetchSemanticsNode("nothing on the screen shows \"$name\"").parent
        while (parent != null && SemanticsActions.ScrollBy !in parent.config) parent = parent.parent
        if (parent != null) performScrollTo()
    }

    /** Scrolls the screen's scrollable list until an item that shows [text] is in view. */
    private fun scroll(text: String) {
        val lists = rule.onAllNodes(hasScrollAction(), useUnmergedTree = true)
        check(lists.fetchSemanticsNodes().isNotEmpty()) { "scroll: nothing on the screen scrolls" }
        try {
            lists.onFirst().performScrollToNode(hasText(text) or hasContentDescription(text))
        } catch (e: AssertionError) {
            throw AssertionError("scroll: no item shows \"$text\"", e)
        }
    }

    /**
     * Lets the main looper, the system clock and the frame clock run on by [ms] milliseconds, then
     * gives work on background threads (database, files) a moment of real time to post its results.
     */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100L)
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            rule.mainClock.advanceTimeBy(step)
            left -= step
        }
        repeat(3) {
            rule.waitForIdle()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        rule.waitForIdle()
    }

    private fun screen() {
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it, 0) }
        val bars = WindowCompat.getInsetsController(rule.activity.window, rule.activity.window.decorView)
        println("[system bars: status ${icons(bars.isAppearanceLightStatusBars)}, navigation ${icons(bars.isAppearanceLightNavigationBars)}]")
    }

    private fun icons(light: Boolean) = if (light) "dark icons (light theme)" else "light icons (dark theme)"

    /** The activities the app started, e.g. a system settings screen; the last is the one open over the app. */
    private fun opened() {
        val app = Shadows.shadowOf(rule.activity.application)
        // Robolectric only records started activities and nothing opens over the app; each is read
        // once, and the last action is kept for grant.
        while (true) println("[opened: ${(app.nextStartedActivity?.action ?: break).also { systemScreen = it }}]")
    }

    private var systemScreen: String? = null

    /** The user allows what the open system screen asks for, and comes back to the app. */
    private fun grant() {
        device.DeviceSystem.grant(rule.activity, systemScreen)
        systemScreen = null
        // A real phone resumes the app when the user comes back from settings; here the scenario
        // is moved to started, then resumed, by hand.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        settle(300)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    private fun print(node: SemanticsNode, depth: Int) {
        val c = node.config
        val words = listOfNotNull(
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            c.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
            c.getOrNull(SemanticsProperties.ToggleableState)?.let { "{$it}" },
        )
        if (words.isNotEmpty()) println("  ".repeat(depth) + words.joinToString(" "))
        node.children.forEach { print(it, if (words.isEmpty()) depth else depth + 1) }
    }

    private fun shot(path: String) {
        val view = rule.activity.window.decorView
        val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        File(path).apply { parentFile?.mkdirs() }.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $path")
    }
}
