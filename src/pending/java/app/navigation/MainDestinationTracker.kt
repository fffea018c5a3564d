package app.navigation

import S1.F_2
import S1.z_2
import W.X_2

class MainDestinationTracker(
    val mainDestinationState: X_2,
) {
    /**
     * Only the route is read; the controller is unused.
     */
    fun onDestinationChanged(
        controller: F_2,
        destination: z_2,
    ) {
        // Any other route, including null, sets the state to false.
        val route = destination.k
        // Route of the main destination
        mainDestinationState.value = route == "com.apps.adrcotfas.goodtime.main.MainDest"
    }
}
