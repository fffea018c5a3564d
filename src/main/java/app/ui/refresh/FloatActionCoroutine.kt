/*
 * Reports the chart's id with the given progress, then clears the busy flag, as
 * awaitThenInvokeCoroutine does but without cancelling a job.
 */
package app.ui.refresh

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.common.ValueWrapper
import java.util.UUID
import kotlin.jvm.internal.Ref

suspend fun floatActionCoroutine(
    onProgress: suspend (UUID, Float) -> Unit,
    handle: ValueWrapper<*>,
    progress: Float,
    busy: Ref.BooleanRef
) {
    onProgress((handle.value as CartesianChart).id, progress)
    busy.element = false
}
