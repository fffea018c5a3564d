package app.session

import app.data.Session

/** A row of the localSession table; id 0 means a new row. */
data class SessionEntity(
    val id: Long,
    val timestamp: Long,
    val duration: Long,
    val interruptions: Long,
    val labelName: String,
    val notes: String,
    val isWork: Boolean,
    val isArchived: Boolean,
)

fun SessionEntity.toExternal() = Session(id, timestamp, duration, interruptions, labelName, notes, isWork, isArchived)

/**
 * Session's label and note become the row's labelName and notes.
 */
fun Session.toEntity() = SessionEntity(id, timestamp, duration, interruptions, label, note, isWork, isArchived)
