package app.navigation

import androidx.navigation.NavController
import app.sheet.LabelsDest

/** Where the main screen leads: the labels, and the frame's menu ([openMenu], which the frame provides). */
class ScreenNavigator(val navController: NavController, val openMenu: () -> Unit) {
    /**
     * navigate returns Unit, so openLabels fits a () -> Unit click handler.
     */
    fun openLabels() = navController.navigate(LabelsDest)
}
