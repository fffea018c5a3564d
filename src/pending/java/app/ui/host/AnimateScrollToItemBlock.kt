package app.ui.host

import gestures.ScrollerScope
import lazylayout.animateScrollToItem

/**
 * Animates [state] to the item at [index] inside a running scroll.
 */
class AnimateScrollToItemBlock(@JvmField val state: LazyHostState, @JvmField val index: Int) : suspend (ScrollerScope) -> Unit {
    override suspend fun invoke(scope: ScrollerScope) {
        val animateScope = HostAnimateScrollScope(scope, state, 0)
        // The density comes from the latest layout info, which must be a HostLayoutInfo or this
        // cast throws.
        val density = (state.layoutInfoState.value as HostLayoutInfo).density
        // index is not checked against the item count here; it reaches animateScrollToItem as
        // given.
        animateScrollToItem(animateScope, index, 100, density)
    }
}
