/*
 * Holds a shared default LazyListMeasureResult built from fixed values. It also holds a composable
 * helper that remembers a saveable GridState keyed on the initial first visible index.
 */
package app.lazygrid;

import app.ui.host.SnapPosition;
import app.ui.host.InitialIndexLambda;
import app.coroutines.CoroutineKt;
import app.context.SpringSpec;
import app.saveable.Saver;
import app.gestures.Orientation;
import app.collections.EmptyItems;
import app.common.DateTimeAdjust;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.ops.DateTimeOps;
import app.functions.ClickAction;

import androidx.compose.runtime.Composer;

public abstract class LazyListDefaults {

    /**
     * Built once at class load, with zero counts, sizes and offsets, vertical orientation and
     * EmptyItems.instance as the items.
     */
    public static final LazyListMeasureResult defaultState = new LazyListMeasureResult(null, 0, false, 0.0f, new SnapPosition(1), 0.0f, false, CoroutineKt.createFling(SpringSpec.instance), DateTimeAdjust.defaultDensity(), 0, GridLambdas.defaultLambda, EmptyItems.instance, 0, 0, 0, Orientation.Vertical, 0, 0);

    /**
     * Bit 0 of {@code defaultsMask} replaces the given first index with 0.
     */
    public static final GridState rememberLazyGridState(int initialFirstVisibleItemIndex, int defaultsMask, Composer composer) {
        if ((defaultsMask & 1) != 0) {
            initialFirstVisibleItemIndex = 0;
        }
        Object[] inputs = new Object[0];
        Saver saver = GridState.saver;
        // The non-short-circuit | makes both changed calls run on every composition, whatever the
        // first one returns.
        boolean changed = ((ComposerImpl) composer).changed(initialFirstVisibleItemIndex) | ((ComposerImpl) composer).changed(0);
        Object remembered = ((ComposerImpl) composer).rememberedValue();
        // A new initializer is stored when either input changed or nothing has been remembered
        // yet; otherwise the earlier one is reused.
        if (changed || remembered == ComposerKt.Empty) {
            remembered = new InitialIndexLambda(initialFirstVisibleItemIndex, 1);
            ((ComposerImpl) composer).updateRememberedValue(remembered);
        }
        // rememberSaveable gets an empty input array, GridState.saver and the remembered
        // initializer.
        return (GridState) DateTimeOps.rememberSaveable(inputs, saver, (ClickAction) remembered, composer, 0, 4);
    }
}
