package app.sessions

import androidx.sqlite.SQLiteStatement

/** Binds the label names to the first [size] parameters and the breaks flag (1 or 0) after them. */
class LabelQueryBinder(
    private val labels: List<String>,
    private val size: Int,
    private val includeBreaks: Boolean,
) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        labels.forEachIndexed { i, label -> statement.bindText(i + 1, label) }
        // SQLite parameters start at 1, so with size 2 the labels fill 1 and 2 and the flag goes
        // to 3.
        statement.bindLong(size + 1, if (includeBreaks) 1L else 0L)
    }
}
