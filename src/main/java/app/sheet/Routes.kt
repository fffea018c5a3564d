package app.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The main destination; its serial name is the route that MainDestinationTracker and MainDestinationRedirect compare. */
@Serializable
@SerialName("com.apps.adrcotfas.goodtime.main.MainDest")
object MainDest

/** Backup and restore (AppNavHostBuilder registers it under this name). */
@Serializable object SettingsViewModel

/** Labels. */
@Serializable object ThirdDest

/** Add or edit the label named [id] ("" for a new one). */
@Serializable data class FourthDest(val id: String)

/** Archived labels. */
@Serializable object FifthDest

/** Support development. */
@Serializable object SixthDest

/** Settings. */
@Serializable object SeventhDest

/** Notifications. */
@Serializable object EighthDest

/** Notification sound. */
@Serializable object NinthDest

/** About and feedback. */
@Serializable object TenthDest

/** Timer style. */
@Serializable object EleventhDest

/** General settings. */
@Serializable object TwelfthDest

/** Statistics. */
@Serializable object ThirteenthDest
