/*
 * Opens the system screen where exact alarm scheduling can be allowed, as a suspend action; on
 * older API levels it does nothing.
 */
package app.sheet

import android.content.Context
import android.content.Intent
import android.os.Build

class ExactAlarmPermissionAction(
    val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The exact alarm settings screen exists from API 31 on.
        if (Build.VERSION.SDK_INT >= 31) {
            val intent = Intent()
            intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
            context.startActivity(intent)
        }
    }
}
