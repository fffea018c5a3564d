/*
 * Writes and reads rows of the localSession table with hand-written SQL over Room's connection
 * API. insert and update run as write transactions through performSuspending and share bindValues,
 * which binds the seven non-id columns from a given start index: 2 for insert, after the id, and 1
 * for update, before the trailing id. readAll takes a statement its caller prepared and maps
 * columns by name, not position.
 */
package app.session

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** Queries of the localSession table. */
class SessionDao(val database: RoomDatabase) {
    /** Inserts [session] (a new id when its id is 0) and returns its id. */
    suspend fun insert(session: SessionEntity): Long = performSuspending(database, false, true) { connection ->
        connection.prepare(
            "INSERT INTO localSession (id, timestamp, duration, interruptions, labelName, notes, isWork, isArchived) " +
                "VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?)",
        ).use { statement ->
            statement.bindLong(1, session.id)
            // Starting at 2 fills parameters 2 to 8, after the id in parameter 1.
            bindValues(statement, session, 2)
            statement.step()
        }
        // Read on the same connection right after the insert, inside the transaction, so it gives
        // this row's id whether the id was passed in or assigned.
        getLastInsertedRowId(connection)
    }

    suspend fun update(session: SessionEntity) = performSuspending(database, false, true) { connection ->
        connection.prepare(
            "UPDATE localSession SET timestamp = ?, duration = ?, interruptions = ?, labelName = ?, notes = ?, " +
                "isWork = ?, isArchived = ? WHERE id = ?",
        ).use { statement ->
            bindValues(statement, session, 1)
            // Parameter 8 follows the seven values bound from 1, matching the WHERE id.
            statement.bindLong(8, session.id)
            statement.step()
        }
    }

    /** Reads every row of a prepared `SELECT * FROM localSession` statement. */
    fun readAll(statement: SQLiteStatement): List<SessionEntity> {
        // Indices are looked up once before the loop; a missing column throws here, before any row
        // is read.
        val id = getColumnIndexOrThrow(statement, "id")
        val timestamp = getColumnIndexOrThrow(statement, "timestamp")
        val duration = getColumnIndexOrThrow(statement, "duration")
        val interruptions = getColumnIndexOrThrow(statement, "interruptions")
        val labelName = getColumnIndexOrThrow(statement, "labelName")
        val notes = getColumnIndexOrThrow(statement, "notes")
        val isWork = getColumnIndexOrThrow(statement, "isWork")
        val isArchived = getColumnIndexOrThrow(statement, "isArchived")
        val rows = ArrayList<SessionEntity>()
        // Each step is one row; no rows gives an empty list.
        while (statement.step()) {
            rows.add(
                SessionEntity(
                    statement.getLong(id),
                    statement.getLong(timestamp),
                    statement.getLong(duration),
                    statement.getLong(interruptions),
                    statement.getText(labelName),
                    statement.getText(notes),
                    statement.getBoolean(isWork),
                    statement.getBoolean(isArchived),
                ),
            )
        }
        return rows
    }

    /**
     * Binds first through first + 6 in the column order both insert and update list.
     */
    private fun bindValues(statement: SQLiteStatement, session: SessionEntity, first: Int) {
        statement.bindLong(first, session.timestamp)
        statement.bindLong(first + 1, session.duration)
        statement.bindLong(first + 2, session.interruptions)
        statement.bindText(first + 3, session.labelName)
        statement.bindText(first + 4, session.notes)
        statement.bindBoolean(first + 5, session.isWork)
        statement.bindBoolean(first + 6, session.isArchived)
    }
}
