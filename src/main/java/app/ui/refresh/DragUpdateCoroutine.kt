package app.ui.refresh

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.common.ValueWrapper
import com.patrykandpatrick.vico.core.common.data.MutableExtraStore

/**
 * Throws ClassCastException if the handle's item is not a CartesianChart.
 */
suspend fun dragUpdateCoroutine(
    handle: ValueWrapper<*>,
    anchor: MutableExtraStore,
    progress: Float
) {
    (handle.value as CartesianChart).transform(anchor, progress)
}
