package app.navigation

import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import app.data.Thresholds
import app.main.MainViewModel
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class SystemBarStyler(
    val activity: MainActivity,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kind 0 expects a Boolean dark-mode flag; any other kind expects a Pair of a Boolean and
     * a numeric duration.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val darkMode = value as Boolean
                // Kind 0 of FlagSetter ignores its input and returns darkMode, so both bars follow
                // the same flag.
                val statusBarDetector = FlagSetter(0, darkMode)
                // Status bar uses 0 for both of the first two arguments, unlike the navigation
                // bar, which uses its own light and dark colors.
                val statusBarStyle = SystemBarStyle.auto(
                    0,
                    0,
                    statusBarDetector as (Resources) -> Boolean,
                )
                val navigationBarDetector = FlagSetter(1, darkMode)
                val navigationBarStyle = SystemBarStyle.auto(
                    NavigationBarColors.light, NavigationBarColors.dark,
                    navigationBarDetector as (Resources) -> Boolean,
                )
                // enableEdgeToEdge asks each detector with the view's resources (its result is just
                // darkMode), picks the EdgeToEdge implementation for the API level, styles both
                // bars and then adjusts the window's display cutout mode.
                activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
            }
            else -> {
                val pair = value as Pair<Any?, Any?>
                val isReleased = pair.first as Boolean
                val millis = pair.second
                // Under 500 ms while the flag is true toggles the timer, for example 300 ms
                // toggles, 500 ms does not.
                if (isReleased && (millis as Number).toLong() < 500L) {
                    activity.mainViewModel().timer.toggle()
                } else if (!(pair.first as Boolean) && (millis as Number).toLong() > Thresholds.longDurationMillis) {
                    MainViewModel.dispatch(activity.mainViewModel(), 3)
                }
            }
        }
    }
}
