package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.datetime.StatsScreen
import app.picker.pickDate
import app.picker.showDate
import app.session.SettingsScreen
import app.session.TimerStyleScreen
import app.sheet.MapScreen
import app.sheet.MapSheet
import app.sheet.NumberPicker
import app.sheet.FourthDest as SessionRoute
import app.sheet.SheetHost
import app.toolbar.SessionTopBar
import app.ui.support.ArchivedListScreen

// Content of one navigation destination; [kind] selects which screen is shown.
class ComposableRoutes(val navController: NavController, val kind: Int) {
    /**
     * The animatedScope parameter is never read here; it only matches the signature a composable
     * destination expects.
     */
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // NavAction instances are keyed only on navController, so each lambda stays the
                // same object across recompositions and the bar is not recomposed just because a
                // new callback was created.
                val back = remember(navController) { NavAction(navController, 0) }
                // The explicit () -> Unit type turns the bound reference into a plain function
                // value; without it remember would infer a KFunction type.
                val select = remember<() -> Unit>(navController) { navController::popBackStack2 }
                val openAltGoal = remember(navController) { NavAction(navController, 1) }
                TimerStyleScreen(
                    openAltGoal = openAltGoal,
                    select = select,
                    back = back
                )
            }
            1 -> {
                val back = remember(navController) { navController::popBackStack2 }
                SessionTopBar(back = back)
            }
            2 -> {
                val back = remember<() -> Unit>(navController) { navController::popBackStack2 }
                StatsScreen(back)
            }
            3 -> {
                // navigate is remembered as (Any) -> Unit, so pickDate can pass any route object
                // to it.
                val invoke = remember<(Any) -> Unit>(navController) { { route: Any -> navController.navigate(route) } }
                val onStopped = remember(navController) { NavAction(navController, 2) }
                val onSetDate = remember(navController) { NavAction(navController, 3) }
                val back = remember<() -> Unit>(navController) { navController::popBackStack2 }

                pickDate(
                    navigate = invoke,
                    onStopped = onStopped,
                    onSetDate = onSetDate,
                    back = back
                )
            }
            4 -> {
                // The session id is read from the back stack entry's typed route on every
                // composition rather than remembered, so it always matches the entry being shown.
                val invoke = entry.toRoute<SessionRoute>().id

                // Each destination passes its own NavAction index; indices 0 to 10 are spread
                // across the branches and none is reused.
                val onStopped = remember(navController) { NavAction(navController, 4) }
                val onSetTime = remember(navController) { NavAction(navController, 5) }
                val back = remember<() -> Unit>(navController) { navController::popBackStack2 }

                showDate(
                    sessionId = invoke,
                    onStopped = onStopped,
                    onSetTime = onSetTime,
                    back = back
                )
            }
            5 -> {
                val back = remember<() -> Unit>(navController) { navController::popBackStack2 }
                ArchivedListScreen(back = back)
            }
            6 -> {
                val back = remember<() -> Unit>(navController) { navController::popBackStack2 }
                NumberPicker(back = back)
            }
            7 -> {
                val back = remember<() -> Unit>(navController) { navController::popBackStack2 }
                val pickDate = remember(navController) { NavAction(navController, 6) }
                val pickTime = remember(navController) { NavAction(navController, 7) }
                val openNumberPicker = remember(navController) { NavAction(navController, 8) }
                SettingsScreen(
                    back = back,
                    openGeneral = pickDate,
                    openTimerStyle = pickTime,
                    openNotifications = openNumberPicker
                )
            }
            8 -> {
                val invoke = remember(navController) { NavAction(navController, 9) }
                val back = remember(navController) { navController::popBackStack2 }
                SheetHost(openMap = invoke, back = back)
            }
            9 -> {
                val back = remember(navController) { navController::popBackStack2 }
                MapScreen(back = back)
            }
            else -> {
                val onOpenSheet = remember(navController) { NavAction(navController, 10) }
                val back = remember(navController) { navController::popBackStack2 }
                MapSheet(
                    onOpenSheet = onOpenSheet,
                    back = back
                )
            }
        }
    }
}
