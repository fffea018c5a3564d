package app.routes

import app.navigation.ScreenNavigator

/** Kind 11 (a tap on the active label): open the labels. */
class NavigationAction(val navigator: ScreenNavigator, val kind: Int) : () -> Unit {
    /**
     * kind is ignored, so every invocation opens the labels.
     */
    override fun invoke() = navigator.openLabels()
}
