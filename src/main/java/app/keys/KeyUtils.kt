package app.keys

/** Reads a chip's key as the label names it stands for (ActionRunnable kind 0). */
object KeyUtils {
    /**
     * The whole key is one name; it is never split.
     */
    @JvmStatic
    fun parseKeys(key: String): List<String> = listOf(key)
}
