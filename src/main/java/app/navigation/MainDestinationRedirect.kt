package app.navigation

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.sheet.MainDest

/**
 * Does nothing when redirectToMain is false.
 */
fun mainDestinationRedirect(redirectToMain: Boolean, navController: NavController) {
    if (redirectToMain) {
        when (navController.currentDestination?.route) {
            null, "com.apps.adrcotfas.goodtime.main.MainDest" -> {
                // No current route or already on the main destination, no navigation needed
            }

            else -> {
                // Navigates only from a known, non-main route; the options are built from the
                // given numbers.
                navController.navigate(MainDest, navOptions { popUpTo<MainDest> { inclusive = false }; launchSingleTop = true })
            }
        }
    }
}
