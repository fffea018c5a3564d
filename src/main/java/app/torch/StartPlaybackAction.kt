package app.torch

import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import app.breaks.Sound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plays [sound] in place of the current ringtone: the default notification sound when it has no
 * uri, nothing when silent; as an alarm when the player overrides mute; looping (where the
 * platform has Ringtone.setLooping) when [loop].
 */
class StartPlaybackAction(
    private val controller: RingtoneController,
    private val sound: Sound,
    private val loop: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stops whatever is playing first, so a silent sound or a uri with no ringtone leaves
        // nothing playing.
        StopRingtoneAction(controller, null).invoke(scope, null)
        if (sound.isSilent) return
        val uri = if (sound.uri.isEmpty()) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else Uri.parse(sound.uri)
        // getRingtone can return null for a uri it cannot play; then nothing plays.
        val ringtone = RingtoneManager.getRingtone(controller.context, uri) ?: return
        val usage = if (controller.overrideMute) AudioAttributes.USAGE_ALARM else AudioAttributes.USAGE_NOTIFICATION
        ringtone.audioAttributes = AudioAttributes.Builder()
            .setUsage(usage)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // null where the platform lacks setLooping; the sound then plays once, whatever loop says.
        controller.setLoopingMethod?.invoke(ringtone, loop)
        ringtone.play()
        // Kept so the next stop can end it.
        controller.ringtone = ringtone
    }
}

/** Stops the ringtone, after any playback launched before on the player's scope. */
@Suppress("UNCHECKED_CAST")
fun RingtoneController.stopPlayback() {
    scope.launch(block = StopRingtoneAction(this, null) as suspend CoroutineScope.() -> Unit)
}
