package app.breaks

import kotlinx.serialization.Serializable

/** A sound: its title and uri, or silence. */
@Serializable
data class Sound(
    val label: String = "",
    val uri: String = "",
    val isSilent: Boolean = false,
)
