/*
 * Serves a lazy grid's items through ItemProvider: the count and content types come from
 * itemSource, and keys and key-to-index lookups come from keyMapper, with itemSource's default key
 * as the fallback. Each item's content is composed inside PinnableItems.wrap together with
 * gridState.pinnedItems.
 */
package app.lazygrid

import composablelambda.ComposableLambdas
import app.compose.ItemProvider
import app.compose.KeyIndexMap
import lazylayout.PinnableItems
import lazylist.ItemContentLambda
import runtime.RuntimeComposer

class GridItemProvider(
    val gridState: GridState,
    val itemSource: LazyListContext,
    val keyMapper: KeyIndexMap,
) : ItemProvider {

    override fun getItemCount(): Int {
        return itemSource.cacheHolder.itemCount
    }

    override fun getKey(index: Int): Any {
        // When keyMapper has no key for this index, itemSource.defaultKey supplies one, so a key
        // is still returned.
        return keyMapper.keyAt(index) ?: itemSource.defaultKey(index)
    }

    override fun getContentType(index: Int): Any {
        return itemSource.contentTypeAt(index)
    }

    override fun indexOf(key: Any): Int {
        return keyMapper.indexOf(key)
    }

    override fun itemContent(index: Int, key: Any, composer: RuntimeComposer) {
        // The replace group opened here is closed by end(false) after wrapping, which keeps the
        // composer's groups balanced.
        composer.startReplaceGroup(1493551140)
        PinnableItems.wrap(
            key,
            index,
            gridState.pinnedItems,
            ComposableLambdas.rememberLambda(726189336, ItemContentLambda(index, 1, this), composer),
            composer,
            3072
        )
        composer.end(false)
    }

    /**
     * Equality and hashCode look only at itemSource, so providers that differ only in gridState or
     * keyMapper count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridItemProvider) return false
        if (itemSource != other.itemSource) return false
        return true
    }

    override fun hashCode(): Int {
        return itemSource.hashCode()
    }
}
