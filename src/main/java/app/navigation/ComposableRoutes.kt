/*
 * Builds the composable content for one navigation destination, choosing the screen from the
 * integer kind fixed at construction. Each branch first remembers the callbacks its screen needs,
 * keyed on navController, and then calls that screen with them. A callback is a bound reference to
 * navController::goBack, a lambda forwarding to navController.navigate, or a NavAction built from
 * the same controller and a number; the numbers 0 to 10 each appear once. Values 0 to 9 each
 * select their own screen, and any other kind, negative ones included, shows AboutScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.datetime.StatsScreen
import app.picker.LabelsScreen
import app.picker.EditLabelScreen
import app.session.SettingsScreen
import app.session.TimerStyleScreen
import app.sheet.SoundPickerScreen
import app.sheet.AboutScreen
import app.sheet.SupportScreen
import app.sheet.EditLabelDest
import app.sheet.NotificationsScreen
import app.toolbar.GeneralSettingsScreen
import app.ui.support.ArchivedListScreen

// Content of one navigation destination; [kind] selects which screen is shown.
class ComposableRoutes(val navController: NavController, val kind: Int) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Kind never changes for an instance, so every recomposition takes the same branch. The
        // remember calls therefore keep their positions and return the values stored on the first
        // pass. A different navController instance makes each remember rebuild its value.
        when (kind) {
            0 -> {
                val back = remember(navController) { NavAction(navController, 0) }
                // The explicit type argument stores the bound reference as a plain () -> Unit.
                // Branches that omit it, such as kind 1, keep the reference's own function type.
                val select = remember<() -> Unit>(navController) { navController::goBack }
                val openAltGoal = remember(navController) { NavAction(navController, 1) }
                TimerStyleScreen(
                    openAltGoal = openAltGoal,
                    select = select,
                    back = back
                )
            }
            1 -> {
                val back = remember(navController) { navController::goBack }
                GeneralSettingsScreen(back = back)
            }
            2 -> {
                val back = remember<() -> Unit>(navController) { navController::goBack }
                StatsScreen(back)
            }
            3 -> {
                // navigate is remembered as (Any) -> Unit, so LabelsScreen can pass any route object
                // to it.
                val navigate = remember<(Any) -> Unit>(navController) { { route: Any -> navController.navigate(route) } }
                // The label screen gets onStopped as onShowArchived and onSetDate as onAddLabel,
                // matched by argument name below.
                val onStopped = remember(navController) { NavAction(navController, 2) }
                val onSetDate = remember(navController) { NavAction(navController, 3) }
                val back = remember<() -> Unit>(navController) { navController::goBack }

                LabelsScreen(
                    navigate = navigate,
                    onShowArchived = onStopped,
                    onAddLabel = onSetDate,
                    back = back
                )
            }
            4 -> {
                // The label name is read from the back stack entry's typed route on every
                // composition rather than remembered, so it always matches the entry being shown.
                val labelName = entry.toRoute<EditLabelDest>().id

                val onStopped = remember(navController) { NavAction(navController, 4) }
                val onSetTime = remember(navController) { NavAction(navController, 5) }
                val back = remember<() -> Unit>(navController) { navController::goBack }

                EditLabelScreen(
                    labelName = labelName,
                    onStopped = onStopped,
                    onSetTime = onSetTime,
                    back = back
                )
            }
            5 -> {
                val back = remember<() -> Unit>(navController) { navController::goBack }
                ArchivedListScreen(back = back)
            }
            6 -> {
                val back = remember<() -> Unit>(navController) { navController::goBack }
                SupportScreen(back = back)
            }
            7 -> {
                val back = remember<() -> Unit>(navController) { navController::goBack }
                val pickDate = remember(navController) { NavAction(navController, 6) }
                val pickTime = remember(navController) { NavAction(navController, 7) }
                val openNumberPicker = remember(navController) { NavAction(navController, 8) }
                // Arguments bind by name, so pickDate goes to openGeneral, pickTime to
                // openTimerStyle and openNumberPicker to openNotifications, whatever their order
                // in this call.
                SettingsScreen(
                    back = back,
                    openGeneral = pickDate,
                    openTimerStyle = pickTime,
                    openNotifications = openNumberPicker
                )
            }
            8 -> {
                val openSoundPicker = remember(navController) { NavAction(navController, 9) }
                val back = remember(navController) { navController::goBack }
                NotificationsScreen(openSoundPicker = openSoundPicker, back = back)
            }
            9 -> {
                val back = remember(navController) { navController::goBack }
                SoundPickerScreen(back = back)
            }
            else -> {
                // Reached for any kind outside 0 to 9; this is the only branch that uses NavAction
                // number 10.
                val onOpenSupport = remember(navController) { NavAction(navController, 10) }
                val back = remember(navController) { navController::goBack }
                AboutScreen(
                    onOpenSupport = onOpenSupport,
                    back = back
                )
            }
        }
    }
}
