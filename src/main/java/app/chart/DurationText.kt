@file:JvmName("DurationText")

package app.chart

import kotlin.time.Duration

/** A duration as whole hours and minutes: "1h 30m", "45m", "0m". */
@JvmName("format")
fun formatDuration(duration: Duration): String {
    val minutes = duration.inWholeMinutes
    // Seconds are truncated: 89 seconds gives "1m", and 125 minutes gives "2h 5m".
    return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
}
