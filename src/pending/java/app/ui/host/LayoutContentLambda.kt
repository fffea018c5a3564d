/*
 * Stores every argument of a LazyListLayout call. When invoked with a Composer, it calls
 * LazyListLayout again with exactly those captured values, so the layout can be re-run from the
 * stored data alone. The two changed-flag words and the default mask are kept as they were when
 * captured.
 */
package app.ui.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.alignment.HorizontalAlign
import app.alignment.VerticalAlign
import app.common.LazyListLayout
import app.effects.OverscrollConfig
import app.runtime.ComposeUtils
import app.scroll.ScrollBehavior
import app.spacing.WeekStartUpdate

/**
 * Re-runs [LazyListLayout] with the captured arguments when its scope recomposes.
 */
class LayoutContentLambda(
    val modifier: Modifier,
    val state: LazyHostState,
    val contentPadding: WeekStartUpdate,
    val reverseLayout: Boolean,
    val flingBehavior: ScrollBehavior,
    val userScrollEnabled: Boolean,
    val overscrollEffect: OverscrollConfig,
    val horizontalAlignment: HorizontalAlign,
    val verticalArrangement: Arrangement.Vertical,
    val verticalAlignment: VerticalAlign,
    val horizontalArrangement: Arrangement.Horizontal,
    val content: (Any?) -> Unit,
    val `$changed`: Int,
    val `$changed1`: Int,
    val `$default`: Int
) : (Composer, Int) -> Unit {
    /**
     * The first flag word gets its lowest bit set before going through updateChangedFlags. The
     * second word goes through it unchanged, and the default mask is passed as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LazyListLayout(
            modifier,
            state,
            contentPadding,
            reverseLayout,
            flingBehavior,
            userScrollEnabled,
            overscrollEffect,
            horizontalAlignment,
            verticalArrangement,
            verticalAlignment,
            horizontalArrangement,
            content,
            composer,
            ComposeUtils.updateChangedFlags(`$changed` or 1),
            ComposeUtils.updateChangedFlags(`$changed1`),
            `$default`
        )
    }
}
