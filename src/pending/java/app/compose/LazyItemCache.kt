/*
 * Maps item keys to CachedItem entries and hands out content lambdas built from ContentLambda case
 * 0, falling back to the items provider for the content types of keys that are not cached.
 */
package app.compose

/**
 * Keeps a keyed cache of per-item content lambdas, reused while an item's
 * index and content type stay the same.
 */
class LazyItemCache(
    val registry: f0.c_2,
    val itemsProvider: B.o_2
) {
    val slotCache = p.J_2<Any?, CachedItem>()

    fun composableFor(index: Int, key: Any?, contentType: Any?): p4.e_2<*, *, *> {
        val entry = slotCache.g(key)
        // Example: a key cached at index 3 but requested at index 4 gets a new CachedItem that
        // replaces the old entry.
        if (entry == null || entry.index != index || entry.contentType != contentType) {
            val fresh = CachedItem(this, index, key, contentType)
            slotCache.l(key, fresh)
            // A cached entry gets a lambda only once, and that lambda is reused on later calls.
            return fresh.content ?: e0.d_2(1403994769, ContentLambda(0, this, fresh), true).also {
                fresh.content = it
            }
        }
        return entry.content ?: e0.d_2(1403994769, ContentLambda(0, entry.factory, entry), true).also {
            entry.content = it
        }
    }

    fun resolveKey(o1: Any?): Any? {
        val key = o1 ?: return null
        val entry = slotCache.g(key)
        // A cached entry's content type is returned without asking the provider; a null key
        // returns null.
        if (entry != null) return entry.contentType
        val provider = itemsProvider.invoke() as ItemProvider
        val idx = provider.indexOf(key)
        return if (idx != -1) provider.contentTypeAt(idx) else null
    }
}
