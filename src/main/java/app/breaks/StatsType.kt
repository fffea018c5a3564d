package app.breaks

import kotlinx.serialization.Serializable

/** What the statistics count (ProgressData.field0). */
@Serializable
enum class StatsType { DURATION, SESSIONS }
