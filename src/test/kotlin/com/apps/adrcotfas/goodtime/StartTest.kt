/*
 * Checks the app from its start screen on the activity under Robolectric. It covers the timer
 * showing first, the drawer opening each screen with back returning to the timer, the premium icon
 * depending on BillingClient's test flag, and the dark-theme choice from SettingsCombineLambda. It
 * also checks that the system bars follow the resolved theme and that a snackbar action starts the
 * exact-alarm settings screen.
 */
package com.apps.adrcotfas.goodtime

import android.content.res.Configuration
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.test.espresso.Espresso
import app.billing.BillingClient
import app.breaks.SettingsStore
import app.breaks.UiSettings
import app.breaks.ThemePreference
import app.navigation.SettingsCombineLambda
import app.navigation.ThemeSettings
import app.ui.message.SettingsState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startsOnTheTimer() {
        rule.onNodeWithText("25:00").assertIsDisplayed()
    }

    /** Each drawer item opens its screen and back returns to the timer; the premium icon shows there while unpaid. */
    @Test fun drawerItemsOpenTheirScreensAndBackReturnsToTheTimer() {
        // Pairs of a drawer item's text and a text that only the screen it opens shows.
        val screens = listOf(
            "Labels" to "Add label", "Statistics" to "Overview", "Backup and restore" to "Backups in this folder",
            "Settings" to "General", "About and feedback" to "Focus timer", "Support development" to "Premium: not bought",
        )
        for ((item, shown) in screens) {
            rule.onNodeWithContentDescription("Open menu").performClick()
            rule.onNodeWithText(item).performClick()
            // Some screens show their content once their data has loaded on another thread.
            rule.waitUntil(5_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(shown).assertIsDisplayed()
            // The Labels screen shows no premium icon, while the timer screen after the loop still
            // offers one.
            if (item == "Labels") rule.onAllNodesWithContentDescription("Unlock premium").assertCountEquals(0)
            Espresso.pressBack()
            rule.onNodeWithText("25:00").assertIsDisplayed()
        }
        // While unpaid, the timer screen's premium icon opens the same screen as the drawer's last
        // item.
        rule.onNodeWithContentDescription("Unlock premium").performClick()
        rule.onNodeWithText("Premium: not bought").assertIsDisplayed()
        rule.onNodeWithText("Unlock premium").performClick()
        // With no billing store reachable, the purchase attempt ends in this message.
        rule.onNodeWithText("The purchase did not complete: no store is available.").assertIsDisplayed()
    }

    @Test fun thePremiumIconIsGoneOncePaid() {
        try {
            // The flag is global, so finally resets it for the tests that expect the unpaid state.
            BillingClient.setProForTest(true)
            rule.waitForIdle()
            rule.onAllNodesWithContentDescription("Unlock premium").assertCountEquals(0)
        } finally {
            BillingClient.setProForTest(false)
        }
    }

    /** The user's choice wins over the system's; "system" follows it; dark turned off stays light. */
    @Test fun themeResolution() {
        fun dark(preference: ThemePreference?, system: Boolean, disabled: Boolean = false) =
            (SettingsCombineLambda(3, null).invoke(system, SettingsState(preference, disabled, false), null) as ThemeSettings).darkTheme
        assertTrue(dark(ThemePreference.SYSTEM, true))
        assertFalse(dark(ThemePreference.SYSTEM, false))
        // A missing preference behaves like SYSTEM.
        assertTrue(dark(null, true))
        assertTrue(dark(ThemePreference.DARK, false))
        assertFalse(dark(ThemePreference.LIGHT, true))
        // With dark turned off, even a DARK preference gives the light theme.
        assertFalse(dark(ThemePreference.DARK, true, disabled = true))
    }

    /** The system turning dark darkens the theme and its bars; the user's choice of light then wins. */
    @Test fun theSystemAndTheUsersChoiceSetTheBars() {
        val window = rule.activity.window
        fun lightBars() = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
        // Light status bars, meaning dark icons, are the light theme the test starts from.
        rule.waitUntil { lightBars() }
        val night = Configuration(rule.activity.resources.configuration)
        // Clears the night bits of uiMode and sets night mode on, keeping the other uiMode bits.
        night.uiMode = (night.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
        // The changed configuration is sent straight to the activity rather than recreating it.
        rule.runOnUiThread { rule.activity.onConfigurationChanged(night) }
        rule.waitUntil { !lightBars() }
        val store = GlobalContext.get().get<SettingsStore>()
        // Stores LIGHT as the theme preference while the system stays in night mode.
        runBlocking { store.update { UiSettings.`copy$default`(it, ThemePreference.LIGHT, false, false, false, false, false, false, false, 0, 510) } }
        rule.waitForIdle()
        // The user's light choice outranks the dark system, so the bars turn light again.
        rule.waitUntil(5_000) { lightBars() }
    }

    /** The exact-alarm snackbar's action opens the system setting, and only when tapped. */
    @Test fun aSnackbarActionRunsItsAction() {
        val app = shadowOf(rule.activity.application)
        rule.onNodeWithContentDescription("Open menu").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("General").performClick()
        // Tapping Mon on the General screen is the step the test uses to bring up the snackbar
        // with its Allow action.
        rule.onNodeWithText("Mon").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Allow").fetchSemanticsNodes().isNotEmpty() }
        // Before the tap no activity has been started, so showing the snackbar alone opens
        // nothing.
        assertNull(app.nextStartedActivity)
        rule.onNodeWithText("Allow").performClick()
        rule.waitForIdle()
        // nextStartedActivity takes the started intent off the shadow's queue; its action names
        // the exact-alarm settings screen.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", app.nextStartedActivity.action)
    }
}
