package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.chart.ChartViewModel
import app.session.SessionDao
import app.session.SessionEntity

/** Makes the history's paging source for [filters]; breaks come along when the screen shows them. */
class SessionPagingSourceFactory(
    private val viewModel: ChartViewModel,
    private val filters: List<String>,
    private val newestFirst: Boolean,
) : () -> PagingSource<Int, SessionEntity> {
    override fun invoke(): PagingSource<Int, SessionEntity> =
        SessionPagingSource(viewModel.repository.sessionDao, filters, viewModel.uiState.value.showBreaks, newestFirst)
            .also { viewModel.historySource = it }
}

/** Pages of the sessions of [labels] ordered by end time; the key is the row offset. */
class SessionPagingSource(
    private val dao: SessionDao,
    private val labels: List<String>,
    private val includeBreaks: Boolean,
    private val newestFirst: Boolean,
) : PagingSource<Int, SessionEntity>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SessionEntity> {
        val offset = params.key ?: 0
        val sql = StringBuilder("SELECT * FROM localSession WHERE labelName IN (")
        appendPlaceholders(sql, labels.size)
        sql.append(") AND (? = 1 OR isWork = 1) ORDER BY timestamp ")
            .append(if (newestFirst) "DESC, id DESC" else "ASC, id ASC")
            .append(" LIMIT ? OFFSET ?")
        val rows = performSuspending(dao.database, true, false) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                labels.forEachIndexed { index, label -> statement.bindText(index + 1, label) }
                statement.bindBoolean(labels.size + 1, includeBreaks)
                statement.bindLong(labels.size + 2, params.loadSize.toLong())
                statement.bindLong(labels.size + 3, offset.toLong())
                dao.readAll(statement)
            }
        }
        val next = if (rows.size < params.loadSize) null else offset + rows.size
        return LoadResult.Page(rows, prevKey = null, nextKey = next)
    }

    /** A reload starts again from the first row. */
    override fun getRefreshKey(state: PagingState<Int, SessionEntity>): Int? = null
}
