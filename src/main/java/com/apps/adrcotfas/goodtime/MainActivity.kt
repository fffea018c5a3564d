package com.apps.adrcotfas.goodtime

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.goodtime.ui.isSystemDark
import app.main.MainViewModel
import app.navigation.ActivityHolder
import app.navigation.ApplyThemeLambda
import app.navigation.Frame
import app.navigation.ThemeSettings
import app.navigation.lifecycleStartupLauncher
import app.sheet.SheetViewModel
import app.state.ActivityViewModel
import app.ui.compose.ActionRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class MainActivity : ComponentActivity() {
    @JvmField var themeJob: Job? = null
    @JvmField var job: Job? = null

    /** The activity's view model of the user's theme settings (lifecycleStartupLauncher reads it). */
    val activityViewModelLazy: Lazy<ActivityViewModel> = lazy { viewModel() }

    /** The activity's view model (the timer and its tap/long-press handling). */
    fun mainViewModel(): MainViewModel = viewModel()

    /** The main screen's view model. */
    fun sheetModel(): SheetViewModel = viewModel()

    /** Back on the timer (ActionThunk kind 3): true leaves the app. */
    fun updateFlag(leaving: Boolean) {
        // false does nothing; the activity stays.
        if (leaving) finish()
    }

    /**
     * ViewModelProvider keeps one instance per class for this activity across configuration
     * changes. The Koin initializer runs only on the first request.
     */
    private inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider(this, viewModelFactory { initializer { GlobalContext.get().get<T>() } })[T::class.java]

    private val activityHolder: ActivityHolder get() = GlobalContext.get().get()

    /**
     * The suppression covers the cast of ApplyThemeLambda to a suspend lambda below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any content exists, so code reaching the activity through the holder finds it
        // from the start.
        activityHolder.activity = this
        // The theme follows the system and the user's choice; the bars follow the theme.
        val themeState = mutableStateOf(ThemeSettings(isSystemDark(resources.configuration), false))
        // themeState starts from the system's dark mode and no dynamic color, until the launcher
        // updates it.
        lifecycleScope.launch { lifecycleStartupLauncher(themeState) }
        // When a session finishes, the timer shows (ActionRunnable kind 1 keeps one such job).
        val redirectToMain = mutableStateOf(false)
        ActionRunnable(1, this, lifecycleScope, redirectToMain, true).invoke()
        setContent {
            val theme = themeState.value
            // Keyed on darkTheme, so the theme is re-applied only when it flips, not on every
            // recomposition.
            LaunchedEffect(theme.darkTheme) {
                (ApplyThemeLambda(theme.darkTheme, this@MainActivity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
            val context = LocalContext.current
            val colors = when {
                // Dynamic color schemes need API 31. Below that, or when turned off, the default
                // schemes are used.
                theme.isDynamicTheme && Build.VERSION.SDK_INT >= 31 ->
                    if (theme.darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
                else -> colorScheme(theme.darkTheme)
            }
            MaterialTheme(colorScheme = colors) {
                Frame(this@MainActivity, redirectToMain)
            }
        }
    }

    override fun onDestroy() {
        // Cleared only while it still points here, so a newer activity that has already registered
        // keeps its place.
        if (activityHolder.activity === this) activityHolder.activity = null
        super.onDestroy()
    }

    companion object {
        private fun colorScheme(dark: Boolean) = if (dark) darkColorScheme() else lightColorScheme()

        /** The window's own background follows the theme, so nothing of the other theme shows behind the content. */
        @JvmStatic
        fun applyDarkTheme(activity: MainActivity, dark: Boolean) {
            // Uses the default scheme's background, even when dynamic color is on.
            activity.window.decorView.setBackgroundColor(colorScheme(dark).background.toArgb())
        }
    }
}
