package app.navigation

import androidx.navigation.NavController
import app.sheet.NotificationsDest
import app.sheet.TimerStyleDest
import app.sheet.ArchivedLabelsDest
import app.sheet.EditLabelDest
import app.sheet.NotificationSoundDest
import app.sheet.SupportDest
import app.sheet.GeneralSettingsDest

/**
 * A screen's way onward ([index], as ComposableRoutes numbers them): 0 goes back; 1, 4 and 10 lead to
 * the support (premium) screen; 2 and 5 to the archived labels; 3 adds a label; 6, 7 and 8 open the
 * general, timer style and notification settings; 9 the notification sound.
 */
class NavAction(val navController: NavController, val index: Int) : () -> Unit {
    override fun invoke() {
        // Any index not listed here, 1, 4 and 10 included, falls to the else branch and opens
        // SupportDest.
        when (index) {
            0 -> navController.goBack()
            2, 5 -> navController.navigate(ArchivedLabelsDest)
            // An empty name is what makes EditLabelScreen add a new label instead of editing one.
            3 -> navController.navigate(EditLabelDest(""))
            6 -> navController.navigate(GeneralSettingsDest)
            7 -> navController.navigate(TimerStyleDest)
            8 -> navController.navigate(NotificationsDest)
            9 -> navController.navigate(NotificationSoundDest)
            else -> navController.navigate(SupportDest)
        }
    }
}

/** Back one screen (the screens' `back`); a function of Unit, so that `navController::goBack` is a `() -> Unit`. */
fun NavController.goBack() {
    // The Boolean from popBackStack is dropped; at the start destination there is nothing to pop
    // and nothing happens.
    popBackStack()
}
