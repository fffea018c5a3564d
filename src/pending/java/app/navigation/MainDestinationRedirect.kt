package app.navigation

import E5.c_2
import G4.w_2
import S1.F_2
import app.sheet.MainDest

/**
 * Does nothing when redirectToMain is false.
 */
fun mainDestinationRedirect(redirectToMain: Boolean, navController: F_2) {
    if (redirectToMain) {
        when (navController.h()?.k) {
            null, "com.apps.adrcotfas.goodtime.main.MainDest" -> {
                // No current route or already on the main destination, no navigation needed
            }

            else -> {
                // Navigates only from a known, non-main route; the options are built from the
                // given numbers.
                navController.n(MainDest, c_2.F(w_2(9)))
            }
        }
    }
}
