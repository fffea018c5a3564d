package app.navigation

import androidx.navigation.NavController
import app.sheet.EighthDest
import app.sheet.EleventhDest
import app.sheet.FifthDest
import app.sheet.FourthDest
import app.sheet.NinthDest
import app.sheet.SixthDest
import app.sheet.TwelfthDest

/**
 * A screen's way onward ([index], as ComposableRoutes numbers them): 0 goes back; 1, 4 and 10 lead to
 * the support (premium) screen; 2 and 5 to the archived labels; 3 adds a label; 6, 7 and 8 open the
 * general, timer style and notification settings; 9 the notification sound.
 */
class NavAction(val navController: NavController, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> navController.popBackStack2()
            2, 5 -> navController.navigate(FifthDest)
            3 -> navController.navigate(FourthDest(""))
            6 -> navController.navigate(TwelfthDest)
            7 -> navController.navigate(EleventhDest)
            8 -> navController.navigate(EighthDest)
            9 -> navController.navigate(NinthDest)
            else -> navController.navigate(SixthDest)
        }
    }
}

/** Back one screen (the screens' `back`); a function of Unit, so that `navController::popBackStack2` is a `() -> Unit`. */
fun NavController.popBackStack2() {
    popBackStack()
}
