package app.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The main destination; its serial name is the route that MainDestinationTracker and MainDestinationRedirect compare. */
@Serializable
@SerialName("com.apps.adrcotfas.goodtime.main.MainDest")
object MainDest

/** Backup and restore (AppNavHostBuilder registers it under this name). */
@Serializable object BackupDest

/** Labels. */
@Serializable object LabelsDest

/** Add or edit the label named [id] ("" for a new one). */
@Serializable data class EditLabelDest(val id: String)

/** Archived labels. */
@Serializable object ArchivedLabelsDest

/** Support development. */
@Serializable object SupportDest

/** Settings. */
@Serializable object SettingsDest

/** Notifications. */
@Serializable object NotificationsDest

/** Notification sound. */
@Serializable object NotificationSoundDest

/** About and feedback. */
@Serializable object AboutDest

/** Timer style. */
@Serializable object TimerStyleDest

/** General settings. */
@Serializable object GeneralSettingsDest

/** Statistics. */
@Serializable object StatsDest
