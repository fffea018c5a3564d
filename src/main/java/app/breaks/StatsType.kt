package app.breaks

import kotlinx.serialization.Serializable

/** What the statistics count (ProgressData.type). */
@Serializable
enum class StatsType { DURATION, SESSIONS }
