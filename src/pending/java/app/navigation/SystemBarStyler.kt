package app.navigation

import J4.i_2
import android.os.Build
import app.data.Thresholds
import app.sheet.MainViewModel
import c.B_2
import c.n_2
import c.o_2
import c.p_2
import c.q_2
import com.apps.adrcotfas.goodtime.MainActivity

class SystemBarStyler(
    val activity: MainActivity,
    val kind: Int,
) : i_2 {
    /**
     * Kind 0 expects a Boolean dark-mode flag; any other kind expects a b4.j pair of a Boolean and
     * a numeric duration.
     */
    override suspend fun f(value: Any?) {
        when (kind) {
            0 -> {
                val darkMode = value as Boolean
                // Kind 0 of FlagSetter ignores its input and returns darkMode, so both bars follow
                // the same flag.
                val statusBarDetector = FlagSetter(0, darkMode)
                // Status bar uses 0 for both of the first two arguments, unlike the navigation
                // bar, which uses its own light and dark colors.
                val statusBarStyle = B_2(
                    0,
                    0,
                    statusBarDetector,
                )
                val navigationBarDetector = FlagSetter(1, darkMode)
                val navigationBarStyle = B_2(
                    NavigationBarColors.light, NavigationBarColors.dark,
                    navigationBarDetector,
                )
                val decorView = activity.window.decorView
                // The detector is queried with resources only to reuse the callback; its result is
                // just darkMode.
                val statusBarIsDark = statusBarDetector.c(decorView.resources) as Boolean
                val navigationBarIsDark =
                    (navigationBarDetector.c(decorView.resources)) as Boolean
                // Checks run from newest API level down, so the first match wins; reordering would
                // pick an older implementation on newer devices.
                val edgeToEdge = when {
                    Build.VERSION.SDK_INT >= 30 -> q_2()
                    Build.VERSION.SDK_INT >= 29 -> p_2()
                    Build.VERSION.SDK_INT >= 28 -> o_2()
                    else -> n_2()
                }
                edgeToEdge.b(
                    statusBarStyle,
                    navigationBarStyle,
                    activity.window,
                    decorView,
                    statusBarIsDark,
                    navigationBarIsDark,
                )
                // Runs after b so the window is adjusted once both bars are styled.
                edgeToEdge.a(activity.window)
            }
            else -> {
                val pair = value as b4.j
                val isDarkMode = pair.e as Boolean
                val millis = pair.f
                // Under 500 ms while the flag is true toggles the timer, for example 300 ms
                // toggles, 500 ms does not.
                if (isDarkMode && (millis as Number).toLong() < 500L) {
                    activity.mainViewModel().timer.toggle()
                } else if (!(pair.e as Boolean) && (millis as Number).toLong() > Thresholds.longDurationMillis) {
                    MainViewModel.dispatch(activity.mainViewModel(), 3)
                }
            }
        }
    }
}
