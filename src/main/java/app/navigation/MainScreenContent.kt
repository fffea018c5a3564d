/*
 * Renders the sheet as a destination body, passing SheetContent the controller, the back callback,
 * the current covered flag and the view model obtained from the activity on each composition.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.sheet.SheetContent
import com.apps.adrcotfas.goodtime.MainActivity

/**
 * The covered flag arrives as a State rather than a Boolean, so its latest value is read at
 * composition time.
 */
internal class MainScreenContent(
    private val activity: MainActivity,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val coveredState: State<Boolean>
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading the State value here subscribes this composable, so a change in cover
        // recomposes the sheet content.
        val isCovered = coveredState.value

        SheetContent(
            navController = navController,
            onBack = onBack,
            isCovered = isCovered,
            viewModel = activity.sheetModel()
        )
    }
}
