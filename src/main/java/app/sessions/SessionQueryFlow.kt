/*
 * Delegates Flow to a Room flow that, on collection and after each change to the given tables,
 * prepares the SQL, binds its arguments and reads the rows through the DAO.
 */
package app.sessions

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import app.session.SessionDao
import app.session.SessionEntity
import kotlinx.coroutines.flow.Flow

/** The sessions [query] selects, read again whenever one of [tables] changes. */
class SessionQueryFlow(
    query: RoomRawQuery,
    dao: SessionDao,
    db: RoomDatabase,
    tables: Array<String>,
) : Flow<List<SessionEntity>> by createFlow(db, false, tables, { connection ->
    connection.prepare(query.sql).use { statement ->
        query.getBindingFunction().invoke(statement)
        // Binding runs before readAll gets the statement, and use closes the statement even if
        // reading throws.
        dao.readAll(statement)
    }
})
