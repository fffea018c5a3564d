package app.data

/** A label offered by the statistics filter: its name ([key]) and colour index. */
data class SelectableItem(val key: String, val colorIndex: Long = 0)
