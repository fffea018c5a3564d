/*
 * Packs several zero-argument actions into one class, with kind choosing the action and first,
 * second and flag as untyped inputs that each branch casts back to what it needs. Kind 0 writes a
 * number into a text field state, kind 1 builds a chart zoom state, kind 2 reports a toggled flag
 * and closes an edit state, and any other kind builds a flow of sessions filtered by label. The
 * secondary constructors fix kind to 2 or 3 and place their arguments in the slots those branches
 * read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.RoomRawQuery
import androidx.room.util.appendPlaceholders
import app.sessions.FilterSource
import app.sessions.SessionQueryFlow
import app.sessions.LabelQueryBinder
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.core.cartesian.Zoom

class MultiAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : () -> Any? {

    constructor(onToggle: (Boolean) -> Unit, flag: Boolean, state: MutableState<Boolean>) :
        this(2, onToggle, state, flag)

    constructor(source: FilterSource, labels: List<String>, flag: Boolean) :
        this(3, source, labels, flag)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                if (flag) {
                    @Suppress("UNCHECKED_CAST")
                    val state = second as MutableState<TextFieldValue>
                    // A null stored value is written as the text "null", because toString on a
                    // null Int? returns that string.
                    state.value = state.value.copy(text = (first as Int?).toString())
                }
                return Unit
            }
            1 -> {
                val initialZoom = first as Zoom
                val maxZoom = second as Zoom
                return VicoZoomState(flag, initialZoom, Zoom.Content, maxZoom, 0.0f, false)
            }
            2 -> {
                // The callback receives the inverse of flag, so a flag of true reports false.
                val nextActive = !flag
                @Suppress("UNCHECKED_CAST")
                val clicked = first as (Boolean) -> Unit
                clicked.invoke(nextActive)
                @Suppress("UNCHECKED_CAST")
                val editValue = second as MutableState<Boolean>
                // The edit state is set to false after the callback runs, whatever value was
                // reported.
                editValue.value = false
                return Unit
            }
            else -> {
                val dao = (first as FilterSource).repository.dao
                @Suppress("UNCHECKED_CAST")
                val labels = second as List<String>
                val builder = StringBuilder()
                builder.append("\n        SELECT * FROM localSession\n        WHERE labelName IN (")
                val size = labels.size
                // One ? is appended per label, comma separated, so three labels give IN (?,?,?).
                // The lone ? after AND is one more slot, and LabelQueryBinder is given the labels,
                // their count and flag to fill these slots.
                appendPlaceholders(builder, size)
                val sql = builder.append(")").append("\n").append("        AND (").append("?")
                    .append(" = 1 OR isWork = 1)").append("\n").append("        ORDER BY timestamp DESC")
                    .append("\n").append("    ").toString()
                val query = RoomRawQuery(sql, LabelQueryBinder(labels, size, flag))
                // The flow is tied to the localSession table, the only table the query reads.
                return SessionQueryFlow(query, dao, dao.database, arrayOf("localSession"))
            }
        }
    }
}
