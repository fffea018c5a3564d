/*
 * Handles two unrelated one-argument jobs, chosen by kind. Kind 0 filters and clamps text proposed
 * for a number field. Kind 1 binds ids, texts and a flag into a SQL statement prepared on the
 * given connection and steps it once. Both constructors set kind and store each job's inputs in
 * the same untyped fields, so target, items and sink mean different things for each kind and are
 * cast back in invoke.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection

class ValueUpdater : (Any?) -> Unit {
    val kind: Int
    val limit: Int
    val minimum: Int
    val target: Any?
    val items: Any?
    val sink: Any?

    constructor(
        limit: Int,
        minimum: Int,
        onEmptyChange: (Boolean) -> Unit,
        onValueChange: (Int) -> Unit,
        field: MutableState<TextFieldValue>,
    ) {
        this.kind = 0
        this.limit = limit
        this.minimum = minimum
        this.target = onEmptyChange
        this.items = onValueChange
        this.sink = field
    }

    constructor(sql: String, ids: List<Any?>, idCount: Int, texts: List<Any?>, flagOffset: Int) {
        this.kind = 1
        this.target = sql
        this.items = ids
        this.limit = idCount
        this.sink = texts
        this.minimum = flagOffset
    }

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val proposal = input as TextFieldValue
                val text = proposal.text
                // Only digit input no longer than the limit's own digit count is accepted.
                if (text.length > limit.toString().length) return
                if (!text.all { it.isDigit() }) return
                // With minimum 1 and limit 60, "0" becomes 1 and "75" becomes 60. Empty text
                // parses to null, so 0 is clamped to 1, but that number is neither shown nor
                // reported.
                val number = minOf(maxOf(text.toIntOrNull() ?: 0, minimum), limit)
                val isEmpty = text.isEmpty()
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Boolean) -> Unit
                callback.invoke(isEmpty)
                val displayed = if (isEmpty) "" else number.toString()
                val end = displayed.length
                // The cursor is moved to the end, because clamping can change the text length.
                val updated = proposal.copy(
                    text = displayed,
                    selection = TextRange(end, end),
                )
                @Suppress("UNCHECKED_CAST")
                val field = sink as MutableState<TextFieldValue>
                field.value = updated
                // onValueChange is skipped for empty text, so callers learn of emptiness only
                // through the first callback.
                if (!isEmpty) {
                    @Suppress("UNCHECKED_CAST")
                    val valueCallback = items as (Int) -> Unit
                    valueCallback.invoke(number)
                }
            }
            else -> {
                val sql = target as String
                val ids = items as List<*>
                val texts = sink as List<*>
                val conn = input as SQLiteConnection
                val stmt = conn.prepare(sql)
                try {
                    var index = 1
                    for (id in ids) {
                        stmt.bindLong(index, (id as Number).toLong())
                        index++
                    }
                    // SQLite parameters are 1-based, and the text slots start right after idCount
                    // id slots, so with idCount 2 the texts begin at index 3.
                    val textStart = limit + 1
                    var textIndex = textStart
                    for (value in texts) {
                        stmt.bindText(textIndex, value as String)
                        textIndex++
                    }
                    // The flag slot lies flagOffset positions past the first text slot and is
                    // always bound to 1; with idCount 2 and flagOffset 3 it is index 6.
                    stmt.bindLong(textStart + minimum, 1L)
                    stmt.step()
                } finally {
                    // The statement is closed even when binding or stepping throws.
                    stmt.close()
                }
            }
        }
    }
}
