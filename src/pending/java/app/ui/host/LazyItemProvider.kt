package app.ui.host

import androidx.compose.runtime.Composable
import app.compose.ItemProvider
import app.compose.KeyIndexMap
import app.compose.ListItemContainer

/**
 * Item provider that delegates to ItemsSource and provides item content.
 */
class LazyItemProvider(
    val host: LazyHostState,
    val itemsSource: ItemsSource,
    val itemFactory: ItemFactory,
    val keyIndexMap: KeyIndexMap
) : ItemProvider {
    /**
     * The count is the number of intervals, not of items, so it equals the item count only when
     * each interval holds one item.
     */
    override fun getCount(): Int = itemsSource.intervals.size

    /**
     * A cached entry in the key map wins over the source, and the source is asked only when the
     * map has none.
     */
    override fun getItem(index: Int): Any = keyIndexMap[index] ?: itemsSource.getItem(index)

    override fun getKey(index: Int): Any = itemsSource.getKey(index)

    override fun indexOf(key: Any): Int = keyIndexMap.indexOf(key)

    /**
     * Renders the item at [index] inside a container keyed by [key].
     */
    @Composable
    override fun renderItem(index: Int, key: Any) {
        ListItemContainer(
            itemKey = key,
            index = index,
            animator = host.animator,
            content = { ItemContent(index, this@LazyItemProvider) }
        )
    }

    /**
     * Equality and hash use only the items source, so two providers over the same source compare
     * equal even with other hosts or factories.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LazyItemProvider && itemsSource == other.itemsSource
    }

    override fun hashCode(): Int = itemsSource.hashCode()
}
