package app.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The main destination; its serial name is the route that MainDestinationTracker and MainDestinationRedirect compare. */
@Serializable
@SerialName("com.apps.adrcotfas.goodtime.main.MainDest")
object MainDest
