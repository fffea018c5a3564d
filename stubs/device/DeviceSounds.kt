// Device stand-in for the alerts: Robolectric's phone has no media store, no audible volume and no
// camera; this gives it a few notification sounds (a `media` provider and playable media) with a
// default one, a notification and alarm volume and a back camera with a flash, and tells what the
// phone did: the sounds it started, its vibrations and the torch turned on or off.
package device

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.VibratorManager
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Collections

object DeviceSounds {
    val titles = listOf("Bell", "Chime", "Drop")

    /** The uri of the sound called [title]. */
    fun uri(title: String): Uri = Uri.parse("content://media/internal/audio/media/${titles.indexOf(title) + 1}")

    private val players = Collections.synchronizedList(mutableListOf<ShadowMediaPlayer>())
    private val heard = mutableSetOf<ShadowMediaPlayer>()
    private val torch = Collections.synchronizedList(mutableListOf<Boolean>())
    private var lastVibration: Any? = null

    fun install(context: Context) {
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri(titles[0]))
        (titles.map(::uri) + Settings.System.DEFAULT_NOTIFICATION_URI).forEach {
            // Every sound here lasts 1000 ms and prepares with no delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, it), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        context.getSystemService(AudioManager::class.java)!!.apply {
            setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0)
            setStreamVolume(AudioManager.STREAM_ALARM, 5, 0)
        }
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(camera).apply {
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        }
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        context.getSystemService(CameraManager::class.java)!!.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) { torch += enabled }
        }, null)
    }

    /** What the phone did since the last call: the sounds it started, its vibrations, the torch turned on or off. */
    fun happened(context: Context): List<String> = buildList {
        val started = setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PAUSED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
        synchronized(players) { players.filter { it.state in started && heard.add(it) } }.forEach { player ->
            val title = titles.firstOrNull { player.dataSource == DataSource.toDataSource(context, uri(it)) } ?: "default (${titles[0]})"
            add("sound: $title")
        }
        val vibrator = shadowOf(context.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        val vibration = vibrator.vibrationAttributesFromLastVibration
        if (vibration != null && vibration !== lastVibration) add("vibration: pattern ${vibrator.pattern.joinToString(" ")} ms")
        lastVibration = vibration
        synchronized(torch) { torch.forEach { add("torch: ${if (it) "on" else "off"}") }; torch.clear() }
    }
}

/** The internal audio table: the notification sounds, as RingtoneManager reads them (_id, title, title, title_key). */
class MediaStoreProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Projection, selection, args and order are ignored: an internal uri always gets all three
     * rows in these columns and any other uri none, unlike the real media store, which applies
     * them.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf("_id", "title", "title_uri", "title_key")).apply {
            if (uri.pathSegments.firstOrNull() == "internal") {
                DeviceSounds.titles.forEachIndexed { i, title -> addRow(arrayOf<Any>(i + 1, title, title, title.lowercase())) }
            }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
