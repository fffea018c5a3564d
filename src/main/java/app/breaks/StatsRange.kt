package app.breaks

import kotlinx.serialization.Serializable

/** A statistics range (StatsSettings.range and field2). */
@Serializable
enum class StatsRange { DAYS, WEEKS, MONTHS }
