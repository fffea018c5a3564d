package app.torch

import android.app.NotificationManager

/** Asks the system whether the app may change do not disturb (PolicyAccessCoroutine). */
class PolicyChecker(@JvmField val notificationManager: NotificationManager)
