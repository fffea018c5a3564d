/*
 * Flashes the camera torch as an alert. At construction it launches a collector that passes the
 * torch settings flow to an EventSink of kind 13. start first stops any running flash job, then
 * checks the enabled flag and finds a camera once. It then launches a job in the shared scope that
 * flashes a fixed number of times, or until cancelled when looping. stop cancels that job and
 * waits for it, so two loops never overlap.
 */
package app.alerts

import app.core.EventSink
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import app.breaks.SettingsStore
import app.keys.scanCameras
import app.torch.TorchSettings
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Flashes the torch when enabled: a few flashes, or flashes until stopped when looping. */
class TorchManager(
    context: Context,
    private val scope: CoroutineScope,
    dataStore: SettingsStore,
    private val logger: Logger,
) {
    private val cameraManager: CameraManager = context.getSystemService(CameraManager::class.java)!!
    /**
     * Starts disabled and not looping, so a start before the first settings arrive does nothing.
     */
    @Volatile var settings = TorchSettings(false, false)
    private var cameraId: String? = null
    private var flashing: Job? = null

    init {
        scope.launch { collectSettings(dataStore) }
    }

    private suspend fun collectSettings(dataStore: SettingsStore) = dataStore.torchSettings.collect(EventSink(13, this))

    suspend fun start() {
        stop()
        if (!settings.enabled) return
        // The id is looked up only while none is kept; if the scan finds no camera, start returns
        // without flashing and the next start scans again.
        if (cameraId == null) cameraId = scanCameras(cameraManager, logger, Dispatchers.IO) ?: return
        // Read once here, so a change to loop reaches the next start, not a loop already running.
        val loop = settings.loop
        flashing = scope.launch {
            // With FLASHES at 3, each toggle being 300 ms on then 300 ms off, the finite run lasts
            // about 1.8 s.
            if (loop) while (true) toggle() else repeat(FLASHES) { toggle() }
        }
    }

    suspend fun stop() {
        // Joining waits until toggle's finally block has switched the torch off.
        flashing?.cancelAndJoin()
        flashing = null
    }

    /** One flash: the torch on for a moment, then off for a moment; off also when cancelled. */
    suspend fun toggle() {
        val id = cameraId ?: return
        try {
            setTorch(id, true)
            delay(ON_MS)
        } finally {
            setTorch(id, false)
        }
        delay(OFF_MS)
    }

    private fun setTorch(id: String, on: Boolean) {
        try {
            cameraManager.setTorchMode(id, on)
        } catch (e: CameraAccessException) {
            logger.e(e) { "Failed to set the torch" }
        }
    }

    private companion object {
        const val FLASHES = 3
        const val ON_MS = 300L
        const val OFF_MS = 300L
    }
}
