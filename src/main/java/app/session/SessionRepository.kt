package app.session

import app.sessions.FilterSource
import app.ui.compose.MultiAction
import app.data.Label
import app.data.Session
import com.apps.adrcotfas.goodtime.data.local.ProductivityDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** Sessions and labels, as the view models read and write them. */
@OptIn(ExperimentalCoroutinesApi::class)
class SessionRepository(db: ProductivityDatabase) {
    /** The open database; a restore sets the reopened one, and the flows below follow it. */
    val database = MutableStateFlow(db)

    /**
     * database.value is read on each access, so after a restore new calls reach the reopened
     * database. A call already running keeps the old one.
     */
    val sessionDao: SessionDao get() = database.value.sessionDao()

    /** The sessions query's name for [sessionDao]. */
    val dao: SessionDao get() = sessionDao

    private val labelDao: LabelDao get() = database.value.labelDao()

    /** Sessions of [labels], newest first; breaks only when [includeBreaks]. */
    @Suppress("UNCHECKED_CAST")
    fun observeSessions(labels: List<String>, includeBreaks: Boolean): Flow<List<Session>> =
        database.flatMapLatest { MultiAction(FilterSource(this), labels, includeBreaks).invoke() as Flow<List<SessionEntity>> }.map { rows -> rows.map { it.toExternal() } }

    /**
     * This returns the row's id. A session with id 0 gets a new one.
     */
    suspend fun insertSession(session: Session): Long = sessionDao.insert(session.toEntity())

    /**
     * The id argument replaces the session's own id, so the row named by id is the one
     * overwritten.
     */
    suspend fun updateSession(id: Long, session: Session) = sessionDao.update(session.toEntity().copy(id = id))

    /** All labels, archived or not, in list order. */
    fun labels(): Flow<List<Label>> = database.flatMapLatest { it.labelDao().selectAll() }

    /**
     * flatMapLatest drops the old database's query when database changes and queries the new one.
     */
    fun activeLabel(name: String): Flow<Label?> = database.flatMapLatest { it.labelDao().selectByName(name) }

    /** Makes [label] exist: inserts it unless a label of its name does. */
    suspend fun persistLabelName(label: Label) = labelDao.insert(label)

    /** Inserts [label], then sets the order of each named label, in one transaction. */
    suspend fun insertLabel(label: Label, order: List<Pair<String, Long>>) = labelDao.insert(label, order)

    suspend fun reorderLabels(order: List<Pair<String, Long>>) = labelDao.updateOrder(order)

    /** Archives ([isArchived]) or unarchives the label. */
    suspend fun setArchived(label: String, isArchived: Boolean) = labelDao.updateArchived(label, isArchived)

    /** Deletes the label; its sessions stay. */
    suspend fun deleteLabel(label: String) = labelDao.delete(label)

    /** Writes [label] over the label named [name] (a rename when the names differ). */
    suspend fun updateLabel(name: String, label: Label) = labelDao.update(name, label)
}
