/*
 * Reads and writes rows of the localLabel table with hand-written SQL over Room's connection API.
 * The two selects return flows from createFlow that run their query again when localLabel changes;
 * every write goes through performSuspending as a write transaction. Each statement names its
 * columns through COLUMNS, and bind and read walk them in that order, so a Label and its
 * TimerProfile map one value per column.
 */
package app.session

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.Label
import app.timer.TimerProfile
import kotlinx.coroutines.flow.Flow

/** Queries of the localLabel table; a label's timer profile is stored in its own columns. */
class LabelDao(val database: RoomDatabase) {
    /** All labels, archived or not, by [Label.orderIndex]. */
    fun selectAll(): Flow<List<Label>> = createFlow(database, false, arrayOf("localLabel")) { connection ->
        connection.prepare("SELECT $COLUMNS FROM localLabel ORDER BY orderIndex").use { statement ->
            val labels = ArrayList<Label>()
            // step returns true once per row; an empty table gives an empty list.
            while (statement.step()) labels.add(read(statement))
            labels
        }
    }

    /**
     * Emits null while no row has that name; if several matched, only the first stepped row is
     * read.
     */
    fun selectByName(name: String): Flow<Label?> = createFlow(database, false, arrayOf("localLabel")) { connection ->
        connection.prepare("SELECT $COLUMNS FROM localLabel WHERE name = ?").use { statement ->
            statement.bindText(1, name)
            if (statement.step()) read(statement) else null
        }
    }

    /** Inserts [label] unless a label of that name exists. */
    suspend fun insert(label: Label) = performSuspending(database, false, true) { insert(it, label) }

    /** Inserts [label], then sets the order of each named label, in one transaction. */
    suspend fun insert(label: Label, order: List<Pair<String, Long>>) = performSuspending(database, false, true) {
        // Both calls share one connection in one transaction; OR IGNORE means an existing name
        // raises no error, so the reorder still runs.
        insert(it, label)
        updateOrder(it, order)
    }

    suspend fun updateOrder(order: List<Pair<String, Long>>) =
        performSuspending(database, false, true) { updateOrder(it, order) }

    suspend fun updateArchived(name: String, isArchived: Boolean) = performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE localLabel SET isArchived = ? WHERE name = ?").use { statement ->
            statement.bindBoolean(1, isArchived)
            statement.bindText(2, name)
            // A name with no row updates nothing and raises no error.
            statement.step()
        }
    }

    /** Writes [label]'s values, its name included, over the row named [name]. */
    suspend fun update(name: String, label: Label) = performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE localLabel SET ${COLUMNS.split(", ").joinToString { "$it = ?" }} WHERE name = ?")
            .use { statement ->
                bind(statement, label)
                // COLUMNS has 13 names, so bind fills the SET parameters 1 to 13 and the WHERE
                // name takes 14. Name is among the SET columns, so a label with a new name renames
                // the row.
                statement.bindText(14, name)
                statement.step()
            }
    }

    suspend fun delete(name: String) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM localLabel WHERE name = ?").use { statement ->
            statement.bindText(1, name)
            statement.step()
        }
    }

    private fun insert(connection: SQLiteConnection, label: Label) {
        // List(13) gives one placeholder per column; OR IGNORE turns a constraint conflict into a
        // skipped row instead of an error.
        connection.prepare("INSERT OR IGNORE INTO localLabel ($COLUMNS) VALUES (${List(13) { "?" }.joinToString()})")
            .use { statement ->
                bind(statement, label)
                statement.step()
            }
    }

    private fun updateOrder(connection: SQLiteConnection, order: List<Pair<String, Long>>) {
        connection.prepare("UPDATE localLabel SET orderIndex = ? WHERE name = ?").use { statement ->
            for ((name, index) in order) {
                statement.bindLong(1, index)
                statement.bindText(2, name)
                statement.step()
                // reset lets the one prepared statement run again for the next pair, whose binds
                // replace the old ones; an empty list runs nothing.
                statement.reset()
            }
        }
    }

    private fun bind(statement: SQLiteStatement, label: Label) {
        // Bind index n matches read column n - 1, since SQLite binds from 1 and reads from 0; the
        // profile fills indices 5 to 12.
        val profile = label.options
        statement.bindText(1, label.label)
        statement.bindLong(2, label.colorIndex)
        statement.bindLong(3, label.orderIndex)
        statement.bindBoolean(4, label.useDefaultTimeProfile)
        statement.bindBoolean(5, profile.isCountdown)
        statement.bindInt(6, profile.workDuration)
        statement.bindBoolean(7, profile.isBreakEnabled)
        statement.bindInt(8, profile.breakDuration)
        statement.bindBoolean(9, profile.isLongBreakEnabled)
        statement.bindInt(10, profile.longBreakDuration)
        statement.bindInt(11, profile.sessionsBeforeLongBreak)
        statement.bindInt(12, profile.workBreakRatio)
        statement.bindBoolean(13, label.isArchived)
    }

    /**
     * Column 0 is name, 4 to 11 rebuild the TimerProfile, and 12 is isArchived, in COLUMNS order.
     */
    private fun read(statement: SQLiteStatement) = Label(
        statement.getText(0),
        statement.getLong(1),
        statement.getLong(2),
        statement.getBoolean(3),
        TimerProfile(
            statement.getBoolean(4),
            statement.getInt(5),
            statement.getBoolean(6),
            statement.getInt(7),
            statement.getBoolean(8),
            statement.getInt(9),
            statement.getInt(10),
            statement.getInt(11),
        ),
        statement.getBoolean(12),
    )

    /**
     * Changing the order or count here means changing bind, read, insert's 13 placeholders and
     * update's parameter 14 together.
     */
    private companion object {
        /** The columns in the order [bind] and [read] use. */
        const val COLUMNS = "name, colorIndex, orderIndex, useDefaultTimeProfile, isCountdown, workDuration, " +
            "isBreakEnabled, breakDuration, isLongBreakEnabled, longBreakDuration, sessionsBeforeLongBreak, " +
            "workBreakRatio, isArchived"
    }
}
