/*
 * Picks a camera with a flash: each camera's characteristics are read on the given dispatcher, a
 * back-facing flash camera is returned at once, and otherwise the first flash camera seen is kept.
 */
@file:JvmName("CameraUtils")

package app.keys

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The id of a camera with a flash, a back-facing one first; null when there is none. */
suspend fun scanCameras(cameraManager: CameraManager, logger: Logger, dispatcher: CoroutineDispatcher): String? {
    var cameraId: String? = null
    try {
        for (id in cameraManager.cameraIdList) {
            val characteristics = withContext(dispatcher) { cameraManager.getCameraCharacteristics(id) }
            // A missing FLASH_INFO_AVAILABLE value counts as no flash.
            if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) != true) continue
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) return id
            if (cameraId == null) cameraId = id
        }
    } catch (e: CameraAccessException) {
        // If access fails after some cameras were checked, any flash camera already kept is still
        // returned.
        logger.e(e) { "Failed to list the cameras" }
    }
    return cameraId
}
