package app.breaks

import kotlinx.serialization.Serializable

/** What the statistics count (StatsSettings.type). */
@Serializable
enum class StatsType { DURATION, SESSIONS }
