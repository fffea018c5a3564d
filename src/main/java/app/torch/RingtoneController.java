/*
 * Drives ringtone playback for work and break sounds. The constructor stores its collaborators,
 * looks up Ringtone.setLooping by reflection and starts an init coroutine on launchScope.
 * startPlayback launches each playback coroutine on scope. The current Ringtone sits in the shared
 * ringtone field, which StopRingtoneAction stops and clears.
 */
package app.torch;

import app.breaks.Sound;
import app.breaks.SettingsStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.media.Ringtone;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.LoggerConfig;
import co.touchlab.kermit.Severity;

import java.lang.reflect.Method;

public final class RingtoneController {
    public Job state;
    /**
     * Currently held ringtone, or null; StopRingtoneAction stops it if it is playing and always
     * resets it to null.
     */
    public Ringtone ringtone;
    public boolean loop;
    public final Context context;
    public final CoroutineScope scope;
    public final SettingsStore dataStore;
    public final Logger logger;
    public Sound workSound;
    public Sound breakSound;
    public boolean overrideMute;
    /**
     * Stays null when the setLooping lookup below fails.
     */
    public Method setLoopingMethod;

    public RingtoneController(Context context, CoroutineScope launchScope, CoroutineScope scope, SettingsStore dataStore, Logger logger) {
        this.context = context;
        this.scope = scope;
        this.dataStore = dataStore;
        this.logger = logger;
        this.workSound = new Sound();
        this.breakSound = new Sound();
        try {
            this.setLoopingMethod = Ringtone.class.getDeclaredMethod("setLooping", new Class[]{Boolean.TYPE});
        } catch (NoSuchMethodException exception) {
            Logger logger2 = this.logger;
            String tag = logger2.getTag();
            Severity severity = Severity.Error;
            // Logs only when Error is at or above the logger's minimum severity; the exception is
            // otherwise swallowed and construction goes on.
            if (((LoggerConfig) logger2.getConfig()).getMinSeverity().compareTo(severity) <= 0) {
                logger2.processLog(severity, tag, exception, "Failed to get method setLooping");
            }
        }
        // The init coroutine runs on launchScope, not on scope, which is used for playback.
        BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RingtoneInitAction(this));
    }

    /**
     * Each call launches a new playback coroutine on scope; earlier ones are not cancelled here.
     * The sound and the looping are the caller's: the work or break sound at a session's end, a
     * picked sound, once, for a preview.
     */
    public final void startPlayback(Sound sound, boolean loop) {
        StartPlaybackAction suspendLambda = new StartPlaybackAction(this, sound, loop);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, suspendLambda);
    }
}
