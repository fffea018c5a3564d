package app.lazygrid;

import app.compose.LazyItemContainer;
import app.compose.KeyIndexMap;
import app.functions.ChartAction;

/**
 * Item container that runs the given content block on itself when created.
 */
public final class LazyListContext extends LazyItemContainer {

    public final LazyPrefetcher prefetcher = new LazyPrefetcher(this);

    public final KeyIndexMap itemsHolder;

    public LazyListContext(ChartAction content) {
        this.itemsHolder = new KeyIndexMap();
        content.invoke(this);
    }

    @Override
    public final KeyIndexMap getCacheHolder() {
        return this.itemsHolder;
    }
}
