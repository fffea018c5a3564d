/*
 * Cancels and awaits the referenced job, reports the chart's id with the given progress, then
 * clears the busy flag.
 */
package app.ui.refresh

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.common.ValueWrapper
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

suspend fun awaitThenInvokeCoroutine(
    job: Ref.ObjectRef<Job?>,
    onProgress: suspend (UUID, Float) -> Unit,
    handle: ValueWrapper<*>,
    progress: Float,
    busy: Ref.BooleanRef
) {
    job.element?.cancelAndJoin()
    // Throws ClassCastException if the wrapped value is not a CartesianChart.
    onProgress((handle.value as CartesianChart).id, progress)
    busy.element = false
}
