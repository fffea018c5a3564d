package com.apps.adrcotfas.goodtime

import android.app.Application
import app.data.Label
import app.di.alertsModule
import app.di.appModule
import app.di.backupModule
import app.di.frameModule
import app.di.labelsModule
import app.di.settingsModule
import app.di.statsModule
import app.di.timerModule
import app.session.SessionRepository
import app.sheet.DEFAULT_COLOR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Starts Koin with the app's module and makes the default label exist. */
class TimerApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin is global to the process; under Robolectric each test makes a new Application.
        stopKoin()
        val koin = startKoin { modules(appModule(this@TimerApplication), labelsModule, backupModule, statsModule, timerModule, alertsModule, settingsModule, frameModule) }.koin
        // Launched so onCreate does not wait on the database. It runs on every process start.
        koin.get<CoroutineScope>().launch {
            koin.get<SessionRepository>().persistLabelName(Label(Label.DEFAULT_NAME, DEFAULT_COLOR))
        }
    }
}
