package app.data

/** A label chip of the statistics filter (ActionRunnable kind 0 reads its [key]). */
class Entry(@JvmField val key: String)
