package app.torch;

import app.breaks.AppSettings;
import app.breaks.BreakDataStore;

import app.callbacks.CoroutineBuilders;
import app.callbacks.CoroutineScope;
import app.callbacks.ReloadAction;

import android.content.Context;
import android.media.Ringtone;

import app.logging.Logger;
import app.logging.LoggerConfig;
import app.logging.Severity;

import java.lang.reflect.Method;

public final class RingtoneController {
    public ReloadAction state;
    public Ringtone ringtone;
    public boolean looping;
    public final Context context;
    public final CoroutineScope scope;
    public final BreakDataStore dataStore;
    public final Logger logger;
    public AppSettings enabledFlow;
    public AppSettings loopFlow;
    public boolean active;
    public Method setLoopingMethod;

    public RingtoneController(Context context, CoroutineScope launchScope, CoroutineScope scope, BreakDataStore dataStore, Logger logger) {
        this.context = context;
        this.scope = scope;
        this.dataStore = dataStore;
        this.logger = logger;
        this.enabledFlow = new AppSettings(null, 7, null);
        this.loopFlow = new AppSettings(null, 7, null);
        try {
            // Looked up by reflection; when absent the field stays null and the error is logged,
            // not thrown.
            this.setLoopingMethod = Ringtone.class.getDeclaredMethod("setLooping", new Class[]{Boolean.TYPE});
        } catch (NoSuchMethodException exception) {
            Logger logger2 = this.logger;
            String tag = logger2.getTag();
            Severity severity = Severity.Error;
            // Logs only when Error meets the configured minimum severity.
            if (((LoggerConfig) logger2.config).getMinSeverity().compareTo(severity) <= 0) {
                logger2.processLog(severity, tag, "Failed to get method setLooping", exception);
            }
        }
        // Init runs on launchScope, while playback runs on scope.
        CoroutineBuilders.launch(launchScope, null, null, new RingtoneInitAction(this, null), 3);
    }

    /**
     * Each call launches a new playback coroutine on scope; earlier ones are not cancelled here.
     */
    public final void startPlayback() {
        StartPlaybackAction suspendLambda = new StartPlaybackAction(this, null);
        CoroutineBuilders.launch(this.scope, null, null, suspendLambda, 3);
    }
}
