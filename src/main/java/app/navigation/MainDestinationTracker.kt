/*
 * Keeps a Compose flag that tells whether navigation is on the main destination, updated on each
 * destination change.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class MainDestinationTracker(
    val mainDestinationState: MutableState<Boolean>,
) {
    fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
    ) {
        // A destination without a route gives false.
        val route = destination.route
        // Route of the main destination
        mainDestinationState.value = route == "com.apps.adrcotfas.goodtime.main.MainDest"
    }
}
