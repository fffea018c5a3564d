/*
 * Reports the wrapped chart's id with a fixed progress of 1f; fails if the value is not a
 * CartesianChart.
 */
package app.ui.refresh

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.common.ValueWrapper
import java.util.UUID

suspend fun fullProgressCoroutine(
    onProgress: suspend (UUID, Float) -> Unit,
    handle: ValueWrapper<*>
) {
    onProgress((handle.value as CartesianChart).id, 1f)
}
