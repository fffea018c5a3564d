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
     * The size of the interval list is the number of items in all its intervals.
     */
    override fun getCount(): Int = itemsSource.intervals.size

    override fun getItem(index: Int): Any = itemsSource.getItem(index)

    /**
     * A cached entry in the key map wins over the source, and the source is asked only when the
     * map has none.
     */
    override fun getKey(index: Int): Any = keyIndexMap[index] ?: itemsSource.getKey(index)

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
