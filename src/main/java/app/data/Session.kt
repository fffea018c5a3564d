package app.data

/** A recorded session: end time (epoch ms), duration (minutes), its label and whether it was work. */
data class Session(
    val id: Long = 0,
    val timestamp: Long,
    val duration: Long,
    val interruptions: Long = 0,
    val label: String,
    val note: String = "",
    val isWork: Boolean = true,
    val isArchived: Boolean = false,
)
